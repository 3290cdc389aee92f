/*
 * Loads home content for a screen by subscribing to the injected DataUseCase's behaviorSubject and
 * passing each value or error into one of two LiveData fields. Only one subscription is kept at a
 * time. It is dropped before every new subscribe and again when the ViewModel is cleared.
 */
package com.garvafen.esporteinterativo3.view.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.interactor.DataUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class NowLoggedOutFragmentViewModel: ViewModel() {

    @Inject
    lateinit var dataUseCase: DataUseCase

    val homeLiveData = MutableLiveData<HomeContentModel>()
    val homeErrorLiveData = MutableLiveData<Throwable>()

    private var disposable: Disposable? = null


    init {
        // Injection has to run here, before getHomeData reads the lateinit dataUseCase; otherwise
        // that read throws UninitializedPropertyAccessException.
        EsporteInterativoApplication.get().getComponent().inject(this)
    }

    fun getHomeData() {
        // Dropping the earlier subscription first means repeated calls do not stack observers that
        // would each write the same values into the LiveData.
        dispose()

        disposable = dataUseCase.behaviorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                homeLiveData.value = it
            },
                Consumer {
                    homeErrorLiveData.value = it
                })
    }

    private fun dispose() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }

            disposable = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
