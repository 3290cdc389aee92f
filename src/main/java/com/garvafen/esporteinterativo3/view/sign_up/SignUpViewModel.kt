/*
 * Runs the sign-up request and its two follow-up calls as one RxJava chain, and reports the
 * outcome through liveData or errorLiveData for the activity to observe. Dependencies are injected
 * from the application component when the view model is constructed. Each step stores its result
 * in EiPreferenceHelper, and later steps read those stored values back. At most one chain is held
 * in disposable; a new call, or clearing the view model, disposes it.
 */
package com.garvafen.esporteinterativo3.view.sign_up

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.gardelio.core.domain.estadio.auth.SingUpPostModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.SubscriptionV2UseCase
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpViewModel : ViewModel() {

    @Inject
    lateinit var apiLayer: AuthEstadioUseCase

    @Inject
    lateinit var subsUseCase: SubscriptionV2UseCase

    val liveData = MutableLiveData<UserAuthModel>()
    val errorLiveData = MutableLiveData<Throwable>()

    private var disposable: Disposable? = null

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun signUp(name: String, email: String, cpf: String, password: String) {
        // Cancels any request still running, so a repeated tap does not deliver two results.
        dispose()

        // Only the first two parts are sent, as first and last name. For example, "Ana Maria
        // Silva" sends "Ana" and "Maria". The activity's check guarantees at least two parts
        // exist.
        val arr = name.split(" ")

        disposable = apiLayer.signUp(SingUpPostModel(
            arr[0],
            arr[1],
            email,
            cpf,
            password
        ))
        .flatMap {
            // The headers must be saved before getUser, because the status check two steps later
            // reads them back from preferences.
            EiPreferenceHelper.getInstance().saveHeaders(it.headers)
            apiLayer.getUser(it.headers.authorization, it.headers.xprofile)
        }
        .flatMap {
            EiPreferenceHelper.getInstance().saveUserAuthModel(it)
            subsUseCase.checkStatus(
                EiPreferenceHelper.getInstance().headers.authorization,
                EiPreferenceHelper.getInstance().headers.xprofile
            )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The value posted is the user saved in the previous step, not the status response.
            // The status response only sets the premium flag.
            EiPreferenceHelper.getInstance().setIsPremium(it.can_access)
            liveData.value = EiPreferenceHelper.getInstance().userAuthModel
        }, {
            // A failure in any of the three calls ends the chain here.
            errorLiveData.value = it
        })

    }

    private fun dispose() {
        disposable?.let {
            if (!it.isDisposed) it.dispose()
            disposable = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

}
