/*
 * Passes subscription requests straight through to ISubscriptionRepository: receipt sign-ups from
 * the two app stores, listing subscriptions (all or filtered by status), one subscription's
 * detail, and a status check. Unlike the other use cases here, it never reads the token
 * repository. Every call needs the caller's authToken and xProfile, which are forwarded unchanged.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.ISubscriptionRepository
import com.gardelio.core.domain.estadio.auth.StatusModel
import com.gardelio.core.domain.estadio.subscription.AppleReceiptModel
import com.gardelio.core.domain.estadio.subscription.GoogleReceiptModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum
import com.gardelio.core.domain.estadio.subscription.SubscriptionsResponse
import io.reactivex.Single

class SubscriptionV2UseCase(private val apiRepository: ISubscriptionRepository) {

    fun signUpWithApple(authToken: String, xProfile: String, receipt: AppleReceiptModel): Single<SubscriptionModel> {
        return apiRepository.signUpWithApple(authToken, xProfile, receipt)
    }

    fun signUpWithGoogle(authToken: String, xProfile: String, receipt: GoogleReceiptModel): Single<SubscriptionModel> {
        return apiRepository.signUpWithGoogle(authToken, xProfile, receipt)
    }

    fun getSubscriptions(authToken: String, xProfile: String): Single<SubscriptionsResponse> {
        return apiRepository.getSubscriptions(authToken, xProfile)
    }

    fun getSubscriptionWithFilter(
        authToken: String,
        xProfile: String,
        statusCode: SubscriptionStatusEnum
    ): Single<SubscriptionsResponse> {
        // The enum's status value is sent to the repository, not the enum itself.
        return apiRepository.getSubscriptionWithFilter(authToken, xProfile, statusCode.status)
    }

    fun getSubscriptionDetail(authToken: String, xProfile: String, uuid: String): Single<SubscriptionModel> {
        return apiRepository.getSubscriptionDetail(authToken, xProfile, uuid)
    }

    fun checkStatus(authToken: String, xProfile: String): Single<StatusModel> {
        return apiRepository.checkStatus(authToken, xProfile)
    }
}
