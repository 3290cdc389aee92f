/*
 * Declares the subscription contract: status checks, registering Apple or Google purchase
 * receipts, and reading one subscription or a list of them. Every call needs both the auth token
 * and the xProfile.
 */
package com.gardelio.core.data

import com.gardelio.core.domain.estadio.auth.StatusModel
import com.gardelio.core.domain.estadio.subscription.AppleReceiptModel
import com.gardelio.core.domain.estadio.subscription.GoogleReceiptModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionsResponse

import io.reactivex.Single

interface ISubscriptionRepository {

    fun checkStatus(authToken: String, xProfile: String): Single<StatusModel>

    fun signUpWithApple(authToken: String, xProfile: String, receipt: AppleReceiptModel): Single<SubscriptionModel>

    fun signUpWithGoogle(authToken: String, xProfile: String, receipt: GoogleReceiptModel): Single<SubscriptionModel>

    fun getSubscriptionDetail(authToken: String, xProfile: String, uuid: String): Single<SubscriptionModel>

    /**
     * Same list as getSubscriptions, narrowed to those whose status matches statusCode.
     */
    fun getSubscriptionWithFilter(authToken: String, xProfile: String, statusCode: Int): Single<SubscriptionsResponse>

    fun getSubscriptions(authToken: String, xProfile: String): Single<SubscriptionsResponse>
}
