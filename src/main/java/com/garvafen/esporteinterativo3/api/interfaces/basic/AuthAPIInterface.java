/*
 * Declares the account and login endpoints as Retrofit methods. Each returns an RxJava Observable
 * that makes the HTTP call on subscription and emits the parsed body, or an HttpException for a
 * non-2xx status that ErrorUtils can turn into a message. Most calls declare JSON headers; the two
 * form-encoded calls differ, and one call bypasses the base URL.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.AuthModel;
import com.garvafen.esporteinterativo3.api.model.EmailRegisterModel;
import com.garvafen.esporteinterativo3.api.model.IMEIModel;
import com.garvafen.esporteinterativo3.api.model.ItauCardResponseModel;
import com.garvafen.esporteinterativo3.api.model.NewUserModel;
import com.garvafen.esporteinterativo3.api.model.SendEmailModel;
import com.garvafen.esporteinterativo3.api.model.SignUpModel;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.model.UOLResponseModel;
import com.garvafen.esporteinterativo3.api.model.UserAuthPostModel;
import com.garvafen.esporteinterativo3.framework.dto.SignUpDTO;
import com.gardelio.core.domain.AuthURLModel;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.StreamValidationModel;
import com.gardelio.core.domain.UserModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthAPIInterface {
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("auth-list/")
    Observable<ArrayList<AuthURLModel>> loginWithAuthList();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("cabotelecom/")
    Observable<UOLResponseModel> loginUserWithCaboTelecom();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("register/uol/")
    Observable<UOLResponseModel> loginUserWithUOL();

    /**
     * userId is written into the path as a decimal integer, so 42 gives usuarios/42/?format=json.
     * The query string is part of the fixed relative URL.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("usuarios/{userId}/?format=json")
    Observable<UserModel> getUser(@Path("userId") int userId);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("auth/")
    Observable<AuthModel> authorizeUser(@Body UserAuthPostModel userAuthPostModel);

    /**
     * signUpUser and updateUser share this PATCH path and response type and differ only in the
     * body type they send.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @PATCH("usuarios/{userId}/")
    Observable<UserModel> signUpUser(@Path("userId") int userId, @Body SignUpModel signUpModel);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("usuarios/")
    Observable<UserModel> registerUser(@Body NewUserModel user);

    /**
     * This overload of registerUser uses the same path. Java picks an overload by the static type
     * of the argument, and the converter serializes that body type.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("usuarios/")
    Observable<UserModel> registerUser(@Body SignUpDTO signUpDTO);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("resetar-senha/?format=json")
    Observable<DefaultRest> resetUserPassword(@Body UserModel user);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @PATCH("usuarios/{userId}/")
    Observable<UserModel> updateUser(@Path("userId") int userId, @Body UserModel userModel);

    /**
     * Both values go into the query string, so canal 5 gives
     * auth/streaming/?canal=5&coords=<encoded coords>. Retrofit leaves out a null coords entirely.
     */
    @GET("auth/streaming/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<StreamValidationModel> validateStreamForLocation(
            @Query("canal") int canal,
            @Query("coords") String coords);

    /**
     * The card number is an int, so the path segment is its decimal form without leading zeros and
     * is limited to the int range.
     */
    @GET("itau-promotional-bin/{cardNumber}/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<ItauCardResponseModel> checkItauCard(@Path("cardNumber") int cardNumber);

    /**
     * This call and the next two post the same request model to paths without a trailing slash.
     * The first two declare a JSONObject result, while the third returns AuthModel, as
     * authorizeUser does.
     */
    @POST("tim/checar")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<JSONObject> checkStatusTIM(@Body TimModel model);

    @POST("tim/pincode")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<JSONObject> getTIMPinCode(@Body TimModel model);

    @POST("tim/inscrever")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<AuthModel> signUpWithTIM(@Body TimModel model);

    @FormUrlEncoded
    @POST("imei")
    @Headers({
            "Accept: application/json",
    })
    Observable<IMEIModel> validateIMEI(@Field("imei") String imeiCode);

    @FormUrlEncoded
    @POST("androidlg")
    @Headers({
            "Accept: application/json",
    })
    Observable<IMEIModel> androidLgRequest(@Field("imei") String imeiCode);

    /**
     * An absolute URL replaces the Retrofit base URL, so this request goes to a different host
     * from every other method here.
     */
    @POST("https://marketing.streaming-service.example/email")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<EmailRegisterModel> sendEmailRequest(@Body SendEmailModel model);
}
