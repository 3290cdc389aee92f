/*
 * Fetches a signed-in partner user in three chained steps: the subscription status check stores
 * the premium flag in preferences, then the user profile loads, then the partner data loads. The
 * user and partner are posted together as a pair to userLiveData on the main thread, and any
 * failure along the chain goes to userErrorLiveData instead. Only one request chain is held at a
 * time, so a new getUser call cancels the previous one, and clearing the ViewModel cancels the
 * last.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.api.service.EIApiLayer
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.gardelio.core.domain.PartnerResponseModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.SubscriptionV2UseCase
import com.gardelio.core.interactor.UserUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PartnerLoginViewModel : ViewModel() {

    /**
     * Injection runs here, before any caller can reach getUser; the injected lateinit fields below
     * have no initializers, so declaring them after this block does not overwrite the injected
     * values.
     */
    init {
        val app = EsporteInterativoApplication.get()
        app.component.inject(this)
    }

    @Inject
    lateinit var apiLayer: EIApiLayer
    @Inject
    lateinit var authUseCase: AuthEstadioUseCase
    @Inject
    lateinit var subsUseCase: SubscriptionV2UseCase
    @Inject
    lateinit var userUseCase: UserUseCase

    private val preferenceHelper = EiPreferenceHelper.getInstance()
    private var disposableUser: Disposable? = null

    val userLiveData = MutableLiveData<Pair<UserAuthModel, PartnerResponseModel>>()
    val userErrorLiveData = MutableLiveData<Throwable>()

    fun getUser(authToken: String, xProfile: String) {
        disposeUser()
        disposableUser = subsUseCase.checkStatus(authToken,xProfile)
            .flatMap {
                // The premium flag is written before the user request starts, so it stays stored
                // even if a later step fails.
                preferenceHelper.setIsPremium(it.can_access)
                authUseCase.getUser(authToken,xProfile)
            }.flatMap { user ->
                userUseCase.getPartner(authToken,xProfile).flatMap { partner ->
                    Single.just(Pair(user, partner)) }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userLiveData.value = it },
                { userErrorLiveData.value = it }
            )
    }

    private fun disposeUser() {
        disposableUser?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposableUser = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposeUser()
    }

}
