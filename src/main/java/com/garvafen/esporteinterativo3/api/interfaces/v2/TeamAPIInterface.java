/*
 * Declares the Retrofit endpoints for saving and reading a user's teams, listing championships,
 * and reading and posting a user's cheer for a match. Each path is relative and is resolved
 * against the Retrofit base URL. Each method sends JSON Content-Type and Accept headers and
 * returns an RxJava Observable, so the request runs only when the Observable is subscribed.
 */
package com.garvafen.esporteinterativo3.api.interfaces.v2;

import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.MatchCheerModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeamAPIInterface {

    String URL_POST_TEAM = "api_insere_times_usuario.php";
    String URL_GET_TEAM = "api_times_usuarios.php?";

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST(URL_POST_TEAM)
    Observable<ResponseBody> saveUserTeams(@Body SavedTeamsResponseModel.TeamPostModel team);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET(URL_GET_TEAM)
    Observable<SavedTeamsResponseModel> getUserTeams(@Query("idUsuario") int idUser, @Query("os") String s);

    String URL_CHAMPIONSHIPS = "api_times.php";

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET(URL_CHAMPIONSHIPS)
    Observable<ChampionshipResponseModel> getChampionships();

    String URL_GET_CHEER_FOR_TEAM = "api_times_torcidometro.php";

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET(URL_GET_CHEER_FOR_TEAM)
    Observable<MatchCheerModel> getUserTeamCheer(@Query("idJogo") int matchID, @Query("idUsuario") int idUser);

    String URL_POST_CHEER_FOR_TEAM = "api_insere_times_torcidometro.php";

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST(URL_POST_CHEER_FOR_TEAM)
    Observable<String> postUserTeamCheer(@Body JSONObject object);
}
