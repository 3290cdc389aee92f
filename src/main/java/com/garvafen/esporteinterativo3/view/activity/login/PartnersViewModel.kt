/*
 * Loads the partner list from AuthEstadioUseCase and publishes it on the main thread to liveData,
 * or publishes the failure to errorLiveData. The use case is injected from the application
 * component in init, so it is ready before any load call. Only one subscription is held at a time,
 * and both load and onCleared dispose it.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.auth.PartnerModel
import com.gardelio.core.interactor.AuthEstadioUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

class PartnersViewModel : ViewModel() {
    val liveData = MutableLiveData<ArrayList<PartnerModel>>()
    val errorLiveData = MutableLiveData<Throwable>()
    private var disposable: Disposable? = null
    @Inject lateinit var authUseCase : AuthEstadioUseCase

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun load() {
        // Cancels an unfinished earlier request so a stale result cannot overwrite a newer one.
        dispose()
        disposable = authUseCase.getPartners()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveData.value = it },
                { errorLiveData.value = it }
            )
    }

    private fun dispose() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            // Clearing the reference makes later dispose calls no-ops until load subscribes again.
            disposable = null
        }
    }

    override fun onCleared() {
        dispose()
        super.onCleared()
    }

}
