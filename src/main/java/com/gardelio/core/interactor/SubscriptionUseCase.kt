/*
 * Wraps the API calls for checkout plans, checkout ids and URLs, featured plans and the active
 * subscription. Most methods take the caller's token and xProfile. getFeaturedPlans instead gets
 * its token from the token repository. The active subscription is kept in memory after the first
 * successful fetch, and logout clears it.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.CheckoutPlanModel
import com.gardelio.core.domain.PlanModel
import com.gardelio.core.domain.SubscriptionResultModel
import io.reactivex.Single

class SubscriptionUseCase(
    private val tokenRepository: ITokenRepository,
    private val apiRepository: IAPIRepository
) {

    // Active subscription is cached until logout
    private var subscription: SubscriptionResultModel? = null

    fun getCheckoutPlans(token: String?, xProfile: String?): Single<Pair<CheckoutPlanModel, CheckoutPlanModel>> {
        return apiRepository.getCheckoutPlans(token, xProfile).flatMap {
            // Takes the first plan whose billingPeriodUnit is exactly "monthly", and the first
            // that is exactly "yearly".
            val monthly = it.firstOrNull { plan -> plan.billingPeriodUnit == "monthly" }
            val yearly = it.firstOrNull { plan -> plan.billingPeriodUnit == "yearly" }
            // If either plan is absent, the !! throws inside flatMap, and the Single fails with a
            // NullPointerException.
            Single.just(Pair(monthly!!, yearly!!))
        }
    }

    fun getCheckoutId(token: String?, xProfile: String?, offer: String): Single<String> {
        return apiRepository.getCheckoutId(token, xProfile, offer)
    }

    fun getCheckoutUrl(token: String?, xProfile: String?, id: String): Single<String> {
        return apiRepository.getCheckoutUrl(token, xProfile, id)
    }

    fun getFeaturedPlans(): Single<ArrayList<PlanModel>> {
        return tokenRepository.getToken().flatMap {
            apiRepository.getFeaturedPlans(it.value)
        }
    }

    fun getActiveSubscription(token: String?, xProfile: String?): Single<SubscriptionResultModel> {
        // Once cached, the stored subscription is returned for any token and xProfile passed,
        // until logout runs.
        return if (subscription != null)
            Single.just(subscription!!)
        else
            apiRepository.getActiveSubscription(token, xProfile).flatMap {
                // The cache is set only when the API call succeeds, so a failed call is retried on
                // the next request.
                subscription = it
                Single.just(it)
            }
    }

    fun logout() {
        subscription = null
    }

}
