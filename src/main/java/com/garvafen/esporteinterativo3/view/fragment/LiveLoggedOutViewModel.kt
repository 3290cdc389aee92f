/*
 * Exposes home content and errors to the fragment through two LiveData fields. They are fed by a
 * subscription to the use case's behaviorSubject, which getHomeData replaces on each call and
 * onCleared releases.
 */
package com.garvafen.esporteinterativo3.view.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.interactor.DataUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LiveLoggedOutViewModel : ViewModel() {
    @Inject
    lateinit var dataUseCase: DataUseCase

    val homeLiveData = MutableLiveData<HomeContentModel>()
    val homeErrorLiveData = MutableLiveData<Throwable>()

    private var disposable: Disposable? = null

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun getHomeData() {
        // Dropping the old subscription first keeps at most one alive when the view is recreated
        // and calls this again.
        dispose()
        disposable = dataUseCase
            .behaviorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                homeLiveData.value = it
            }, { homeErrorLiveData.value = it })

    }

    private fun dispose() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Cleared so a later call finds nothing left to dispose.
            disposable = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
