/*
 * Loads the video categories through the injected use case and publishes on liveData only those
 * with show_menu set, or publishes the failure on errorLiveData. Injection runs in init, so
 * contentUseCase is set before loadCategories can be called. Each load disposes the previous
 * subscription, and onCleared disposes the last one.
 */
package com.garvafen.esporteinterativo3.view.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.interactor.ContentUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class VideoCategoriesViewModel: ViewModel() {
    private var disposable: Disposable? = null
    @Inject
    lateinit var contentUseCase: ContentUseCase
    val liveData = MutableLiveData<List<CategoryNewModel>>()
    val errorLiveData = MutableLiveData<Throwable>()

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun loadCategories() {
        // Disposing the earlier request first stops its callbacks from firing, so an older result
        // cannot overwrite a newer one.
        dispose()
        disposable = contentUseCase.getCategory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setValue is allowed here only because observeOn moved delivery to the main
                // thread.
                liveData.value = it.filter { item ->  item.show_menu }
            },{
                errorLiveData.value = it
            })
    }

    private fun dispose() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = null
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
