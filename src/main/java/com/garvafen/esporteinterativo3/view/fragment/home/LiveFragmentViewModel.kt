/*
 * Publishes home content from the injected DataUseCase to the UI through a value LiveData and an
 * error LiveData. The init block injects dependencies, so dataUseCase is set before getHomeData
 * runs. Each getHomeData call drops the previous subscription before opening a new one, and
 * onCleared closes the last one.
 */
package com.garvafen.esporteinterativo3.view.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.interactor.DataUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class LiveFragmentViewModel : ViewModel() {

    init {
        EsporteInterativoApplication.get()
            .component
            .inject(this)
    }

    val homeLiveData = MutableLiveData<HomeContentModel>()
    val homeErrorLiveData = MutableLiveData<Throwable>()

    private var disposable: Disposable? = null

    fun getHomeData() {
        // Drops any earlier subscription so that repeated calls never leave two subscribers
        // writing into the same LiveData.
        dispose()
        disposable = dataUseCase
            .behaviorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Assigning value is only allowed on the main thread, which is why the stream is
                // observed on AndroidSchedulers.mainThread().
                homeLiveData.value = it
            }, {
                homeErrorLiveData.value = it
            })
    }

    private fun dispose() {
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Clearing the reference makes a second dispose call a no-op.
            disposable = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    @Inject
    lateinit var dataUseCase: DataUseCase
}
