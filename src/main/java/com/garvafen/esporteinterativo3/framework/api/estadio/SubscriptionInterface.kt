/*
 * Declares the Retrofit endpoints for a signed-in user's subscriptions. They list subscriptions
 * with or without a status filter, check status, read one subscription, and register an Apple or
 * Google store receipt. Every call takes the Authorization and X-Profile header values from the
 * caller and returns an RxJava Single.
 */
package com.garvafen.esporteinterativo3.framework.api.estadio

import com.gardelio.core.domain.estadio.auth.StatusModel
import com.gardelio.core.domain.estadio.subscription.AppleReceiptModel
import com.gardelio.core.domain.estadio.subscription.GoogleReceiptModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionInterface {
    @GET(SUBSCRIPTIONS_URL)
    fun getSubscriptions(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String
    ): Single<SubscriptionsResponse>

    /**
     * Uses the same path as getSubscriptions and adds only the status query; for example,
     * statusCode 1 requests /subscriptions/?status=1.
     */
    @GET(SUBSCRIPTIONS_URL)
    fun getSubscriptionWithFilter(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String,
        @Query("status") statusCode: Int
    ): Single<SubscriptionsResponse>

    @GET(CHECK_STATUS_URL)
    fun checkStatus(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String
    ): Single<StatusModel>

    @POST(APPLE_SUB_URL)
    fun signUpWithApple(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String,
        @Body receipt: AppleReceiptModel
    ): Single<SubscriptionModel>

    /**
     * Has the same shape as the Apple call, with its own path and receipt type in the body.
     */
    @POST(GOOGLE_SUB_URL)
    fun signUpWithGoogle(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String,
        @Body receipt: GoogleReceiptModel
    ): Single<SubscriptionModel>

    @GET(SUBSCRIPTION_DETAIL_URL)
    fun getSubscriptionDetail(
        @Header("Authorization") authToken: String,
        @Header("X-Profile") xProfile: String,
        @Path("subsId") uuid: String
    ): Single<SubscriptionModel>


    companion object {
        const val SUBSCRIPTIONS_URL = "/subscriptions/"
        const val SUBSCRIPTION_DETAIL_URL = "/subscriptions/{subsId}/"
        const val CHECK_STATUS_URL = "/subscriptions/check-status/"
        const val APPLE_SUB_URL = "/apple/subscription/"
        const val GOOGLE_SUB_URL = "/google-play/subscription/"
    }
}
