/*
 * Runs email sign-in and password reset for a login screen and reports the outcomes through
 * LiveData. Sign-in chains four calls in order: authenticate, check subscription status, fetch
 * subscriptions, then fetch the user. Along the way it stores headers, user id, premium flag, plan
 * and user model in the preferences helper. Each operation keeps its own Disposable, so a new call
 * cancels the pending one of the same kind, and onCleared cancels both. isLoading goes true when a
 * call starts and false on success or error.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.HTTPUtil
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.gardelio.core.domain.estadio.auth.SignInModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.SubscriptionV2UseCase
import com.gardelio.core.interactor.UserUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class LoginFragmentViewModel: ViewModel() {

    @Inject
    public lateinit var authUseCase: AuthEstadioUseCase
    @Inject
    public lateinit var subsUseCase: SubscriptionV2UseCase
    @Inject
    public lateinit var userUseCase: UserUseCase
    private var disposable: Disposable? = null
    private var resetDisposable: Disposable? = null
    private val preferenceHelper: EiPreferenceHelper = EiPreferenceHelper.getInstance()
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(EsporteInterativoApplication.getStaticContext())

    /**
     * First is success; second is the code from HTTPUtil.httpCodeForError on failure and null on
     * success.
     */
    val loginResult: MutableLiveData<Pair<Boolean, Int?>> = MutableLiveData()
    /**
     * Exactly one side is set: the reset response on success, or the Throwable on error.
     */
    val resetResult: MutableLiveData<Pair<String?, Throwable?>> = MutableLiveData()

    private val isLoading = MutableLiveData<Boolean>()
    fun isLoading() = isLoading

    init {
        // Fills the lateinit use cases at construction, before any login or reset call can read
        // them.
        EsporteInterativoApplication.get().getComponent().inject(this)
    }

    fun loginCommonUser(body: SignInModel, parent: Activity) {
        isLoading.postValue(true)
        // Cancels any sign-in chain still running, so only the latest attempt posts to
        // loginResult.
        disposable?.dispose()
        disposable = authUseCase.signIn(body)
            .flatMap { resp ->
                preferenceHelper.saveHeaders(resp.headers)
                preferenceHelper.saveUuid(resp.user_id)
                AnalyticsEventsHelper.sendLoginEmail(parent, firebaseAnalytics)
                subsUseCase.checkStatus(resp.headers.authorization, resp.headers.xprofile)
            }.flatMap {
                preferenceHelper.setIsPremium(it.can_access)
                // Reads the headers back from preferences, where the first step saved them.
                subsUseCase.getSubscriptions(preferenceHelper.getHeaders().authorization, preferenceHelper.getHeaders().xprofile)
            }.flatMap {
                // Every subscription overwrites the stored plan, so the last one decides. For a
                // list of [ACTIVE, one with a status not listed here], the plan ends up null. If
                // the list is null, the previously stored plan is left unchanged.
                it.subscriptions?.forEach {
                    when (it.status) {
                        SubscriptionStatusEnum.ACTIVE,
                        SubscriptionStatusEnum.ON_GRACE,
                        SubscriptionStatusEnum.ON_TRIAL,
                        SubscriptionStatusEnum.PENDING_CANCELATION,
                        SubscriptionStatusEnum.PENDING_PAUSE -> preferenceHelper.setUserPlan(it)
                        else -> {
                            preferenceHelper.setUserPlan(null)
                        }
                    }
                }
                authUseCase.getUser(preferenceHelper.getHeaders().authorization, preferenceHelper.getHeaders().xprofile)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                preferenceHelper.saveUserAuthModel(it)
                loginResult.postValue(Pair(true, null))
            }, {
                isLoading.postValue(false)
                // A failure at any step lands here, so the code cannot tell which of the four
                // calls failed.
                val error = HTTPUtil.httpCodeForError(it)
                loginResult.postValue(Pair(false, error))
                Timber.e(it)
            })

    }

    fun resetPassword(email: String) {
        isLoading.postValue(true)
        resetDisposable?.dispose()
        resetDisposable = authUseCase.resetPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                resetResult.postValue(Pair(it, null))
            },{
                isLoading.postValue(false)
                resetResult.postValue(Pair(null, it))
                Timber.e(it)
            })
    }

    override fun onCleared() {
        // Disposing stops the callbacks from posting to LiveData after the ViewModel is gone.
        disposable?.dispose()
        resetDisposable?.dispose()
        super.onCleared()
    }
}
