/*
 * Declares GET endpoints for home, category, channel, video, search and schedule content. Each
 * returns an RxJava Observable that runs its request on subscription.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.SearchResponseModel;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.CategoriesModel;
import com.gardelio.core.domain.HomeModel;
import com.gardelio.core.domain.VideoModel;
import com.gardelio.core.domain.estadio.content.ExhibitionModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ContentAPIInterface {

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("home/")
    Observable<HomeModel> getHomeData();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("categorias/")
    Observable<CategoriesModel> getCategories();

    /**
     * Returns HomeModel, the same type as getHomeData, for a single category id.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("categorias/{categoryId}/")
    Observable<HomeModel> getCategoryForId(@Path("categoryId") int categoryId);

    /**
     * The only array result here; format=json is a fixed query inside the relative path.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("canais/?format=json")
    Observable<CanalModel[]> getChannels();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("canais/{channelId}/")
    Observable<CanalModel> getChannelInfo(@Path("channelId") int channelId);

    /**
     * Both ids are Strings here, unlike the int ids of the neighbouring channel calls. They are
     * URL-encoded into the path, so ids 7 and hd give canais/7/hd.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("canais/{channelId}/{streamingId}")
    Observable<CanalModel> getChannelStreamingInfo(@Path("channelId") String channelId, @Path("streamingId") String streaminId);

    /**
     * The only call under the v2/ prefix, with no trailing slash after the id.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("v2/videos/{videoId}")
    Observable<VideoModel> getVideoForId(@Path("videoId") String videoId);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("canais/{channelId}/streaming")
    Observable<CanalModel> getChannelStreamingInfoLinks(@Path("channelId") int channelId);

    /**
     * The search text is URL-encoded into one path segment, so "copa america" becomes
     * busca/copa%20america/.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("busca/{searchText}/")
    Observable<SearchResponseModel> searchVODs(@Path("searchText") String searchText);

    /**
     * Fetches a static .json path relative to the base URL and parses it as a list of exhibitions.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @GET("content/exhibitions.json")
    Observable<ArrayList<ExhibitionModel>> getNextScheduledGames();
}
