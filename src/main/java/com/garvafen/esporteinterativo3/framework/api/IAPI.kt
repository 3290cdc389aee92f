/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Single that emits
 * one parsed response or an error. Every call sends JSON Content-Type and Accept headers. All
 * calls except the exhibitions one take the token as the Authorization header, sent as given, so
 * callers supply any scheme prefix. The partner, subscription, plans and checkout calls also send
 * an X-Profile header. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.garvafen.esporteinterativo3.framework.api

import com.garvafen.esporteinterativo3.framework.dto.CheckoutIdResponseDTO
import com.garvafen.esporteinterativo3.framework.dto.CheckoutUrlResponseDTO
import com.garvafen.esporteinterativo3.framework.dto.NewTokenDTO
import com.garvafen.esporteinterativo3.framework.dto.OfferIdPostDTO
import com.garvafen.esporteinterativo3.framework.dto.PlansResultsDTO
import com.gardelio.core.domain.AuthURLModel
import com.gardelio.core.domain.CanalModel
import com.gardelio.core.domain.CategoriesModel
import com.gardelio.core.domain.HomeModel
import com.gardelio.core.domain.PartnerResponseModel
import com.gardelio.core.domain.PlanModel
import com.gardelio.core.domain.StreamValidationModel
import com.gardelio.core.domain.SubscriptionResultModel
import com.gardelio.core.domain.UserModel
import com.gardelio.core.domain.VideoModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IAPI {

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Both arguments become query parameters; for example, channel 5 requests
     * api/auth/streaming/?canal=5&coords= followed by the coordinates string, which is non-null
     * and always sent.
     */
    @GET("api/auth/streaming/")
    fun validateStreaming(
            @Header("Authorization") token: String?,
            @Query("canal") id: Int,
            @Query("coords") coordinates: String
    ): Single<StreamValidationModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * The response body is a JSON array decoded into an ArrayList of AuthURLModel.
     */
    @GET("api/auth-list/")
    fun getAuthList(
            @Header("Authorization") token: String?
    ): Single<ArrayList<AuthURLModel>>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Unlike most paths here, this one has no trailing slash, so the request goes to exactly this
     * path.
     */
    @GET("api/planos-em-destaque")
    fun getFeaturedPlans(
        @Header("Authorization") token: String?
    ): Single<ArrayList<PlanModel>>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Retrofit leaves out a header whose value is null, so a null token or xProfile sends no
     * header at all rather than an empty one.
     */
    @GET("social/info/")
    fun getPartner(
        @Header("Authorization") token: String?,
        @Header("X-Profile") xProfile: String?

    ): Single<PartnerResponseModel>


    //POST
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * A POST with no body; the current token goes only in the header, and the reply is decoded
     * into NewTokenDTO.
     */
    @POST("users/new-token/")
    fun newToken(
            @Header("Authorization") token: String?
    ): Single<NewTokenDTO>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    @GET("api/home/")
    fun getHome(
            @Header("Authorization") token: String?
    ): Single<HomeModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    @GET("api/categorias/")
    fun getCategories(
            @Header("Authorization") token: String?
    ): Single<CategoriesModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Returns the same CategoriesModel shape as getCategories, from a separate path.
     */
    @GET("api/categorias/home/")
    fun getHomeCategories(
            @Header("Authorization") token: String?
    ): Single<CategoriesModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * The Int replaces {id}, so id 12 requests api/categorias/12/; the result decodes as
     * HomeModel, not CategoriesModel.
     */
    @GET("api/categorias/{id}/")
    fun getCategory(
            @Header("Authorization") token: String?,
            @Path("id") id: Int
    ): Single<HomeModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    @GET("api/canais/{id}/")
    fun getChannel(
            @Header("Authorization") token: String?,
            @Path("id") channelId: Int
    ): Single<CanalModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Decodes into the same CanalModel as getChannel; this path has no trailing slash after
     * streaming.
     */
    @GET("api/canais/{id}/streaming")
    fun getChannelStreamingInfoLinks(
            @Header("Authorization") token: String?,
            @Path("id") channelId: Int
    ): Single<CanalModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * The id fills {id}, so 7 requests api/usuarios/7/.
     */
    @GET("api/usuarios/{id}/")
    fun getUser(
            @Header("Authorization") token: String?,
            @Path("id") id: Int?
    ): Single<UserModel>

    //GET
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * The String id is URL-encoded by Retrofit before it replaces {id} in the v2 path.
     */
    @GET("api/v2/videos/{id}/")
    fun getVideo(
            @Header("Authorization") token: String?,
            @Path("id") id: String?
    ): Single<VideoModel>

    //GET Subscription
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * Reads subscriptions/ with GET, while getCheckoutId sends a POST to the same path.
     */
    @GET("subscriptions/")
    fun getActiveSubscription(
            @Header("Authorization") token: String?,
            @Header("X-Profile") xProfile: String?

    ): Single<SubscriptionResultModel>

    //GET Plans
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The plan-family filter is fixed in the path's query string and is already percent-encoded,
     * so Retrofit sends it unchanged.
     */
    @GET("subscriptions/plans/?family__name=EI%20Plus")
    fun getCheckoutPlans(
        @Header("Authorization") token: String?,
        @Header("X-Profile") xProfile: String?

    ): Single<PlansResultsDTO>

    //POST Order ID
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The Retrofit converter serializes postDto as the request body, matching the JSON
     * Content-Type header.
     */
    @POST("subscriptions/")
    fun getCheckoutId(
        @Header("Authorization") token: String?,
        @Header("X-Profile") xProfile: String?,
        @Body postDto : OfferIdPostDTO
    ): Single<CheckoutIdResponseDTO>

    //POST Checkout Url
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * A POST with no body; the id is URL-encoded into the path, so "abc" requests
     * payments/checkout/abc/.
     */
    @POST("payments/checkout/{id}/")
    fun getCheckoutUrl(
        @Header("Authorization") token: String?,
        @Header("X-Profile") xProfile: String?,
        @Path("id") id: String
    ): Single<CheckoutUrlResponseDTO>

    //ESTADIO
    @Headers(
            "Content-Type: application/json",
            "Accept: application/json"
    )
    /**
     * The only call with no Authorization header.
     */
    @GET("content/exhibitions.json")
    fun getNextScheduledGames(): Single<ArrayList<ExhibitionModel>>
}
