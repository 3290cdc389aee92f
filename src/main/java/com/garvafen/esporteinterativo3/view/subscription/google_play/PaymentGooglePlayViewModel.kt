/*
 * Sends a Google Play purchase's signature and original JSON to the subscription API, then queries
 * the access status and saves its can_access flag before handing on the subscription from the
 * first call. Observers get results on the main thread: success as the purchase paired with that
 * subscription, failure as the throwable. At most one request is tracked at a time, since each
 * send and onCleared drop the previous one.
 */
package com.garvafen.esporteinterativo3.view.subscription.google_play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.Purchase
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.gardelio.core.domain.estadio.subscription.GoogleReceiptModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import com.gardelio.core.interactor.SubscriptionV2UseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PaymentGooglePlayViewModel : ViewModel() {
    @Inject
    lateinit var apiLayer: SubscriptionV2UseCase
    val subscriptionLiveData: MutableLiveData<Pair<Purchase, SubscriptionModel>> =
        MutableLiveData()
    val subscriptionErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    private var disposable: Disposable? = null

    init {
        // Fills apiLayer through the application component; reading the lateinit property before
        // this runs would throw.
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun sendSubscription(purchase: Purchase, redeemPurchase: Boolean) {
        // Cancels any request still running, so a late result for an earlier purchase cannot
        // overwrite this one's outcome.
        dispose()


        disposable = apiLayer.signUpWithGoogle(
            EiPreferenceHelper.getInstance().headers.authorization,
            EiPreferenceHelper.getInstance().headers.xprofile,
            GoogleReceiptModel(purchase.signature, purchase.originalJson)
        )
            .flatMap { subscription ->
                apiLayer.checkStatus(
                    EiPreferenceHelper.getInstance().headers.authorization,
                    EiPreferenceHelper.getInstance().headers.xprofile
                )
                    .flatMap {
                        // The premium flag is saved before the subscription is emitted, so
                        // observers already see it updated; a failing checkStatus goes to the
                        // error callback even though sign-up succeeded.
                        EiPreferenceHelper.getInstance().setIsPremium(it.can_access)
                        Single.just(subscription)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    subscriptionLiveData.value = Pair(purchase, result)
                },
                { error ->
                    subscriptionErrorLiveData.value = error
                }
            )
    }

    /**
     * Clears the field after disposing, so a second call does nothing.
     */
    private fun dispose() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }


}
