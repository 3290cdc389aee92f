/*
 * Forwards items and errors from the injected DataUseCase's behaviorSubject, on the main thread,
 * into homeLiveData and homeErrorLiveData. Dependencies, including a StreamingUseCase, are
 * injected in init, so both lateinit fields are set once construction finishes. It also exposes
 * LiveData fields for a VODModel and its errors. getHomeData replaces any earlier subscription,
 * and onCleared releases subscriptions when the ViewModel is destroyed.
 */
package com.garvafen.esporteinterativo3.view.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.VODModel
import com.gardelio.core.interactor.DataUseCase
import com.gardelio.core.interactor.StreamingUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class NowFragmentViewModel : ViewModel() {

    private var disposableVideo: Disposable? = null

    init {
        EsporteInterativoApplication.get()
            .component
            .inject(this)
    }

    val homeLiveData = MutableLiveData<HomeContentModel>()
    val homeErrorLiveData = MutableLiveData<Throwable>()
    val videoLiveData = MutableLiveData<VODModel>()
    val videoErrorLiveData = MutableLiveData<Throwable>()

    private var disposable: Disposable? = null

    /**
     * Disposes first, so calling this again after the view is re-created keeps a single
     * subscription instead of stacking them.
     */
    fun getHomeData() {
        dispose()
        disposable = dataUseCase
            .behaviorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The observeOn above makes this main-thread assignment legal.
                homeLiveData.value = it
            }, {
                homeErrorLiveData.value = it
            })
    }

    /**
     * Disposes only if the subscription is still live, then nulls the field so later calls do
     * nothing.
     */
    private fun dispose() {
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposable = null
        }
    }

    private fun disposeVideo() {
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposable = null
        }
    }

    /**
     * Called once when the owning scope is destroyed; the subscriptions are released here so the
     * stream stops writing into LiveData nobody observes.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        disposeVideo()
    }
    @Inject
    lateinit var dataUseCase: DataUseCase

    @Inject
    lateinit var streamingUseCase: StreamingUseCase
}
