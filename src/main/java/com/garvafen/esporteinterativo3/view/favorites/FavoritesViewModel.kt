/*
 * Fetches and deletes favorite videos through an injected FavoriteUseCase for FavoritesActivity.
 * Each load cancels any pending fetch and posts its result or error on the main thread. Deletes
 * are only logged. All subscriptions are released in onCleared.
 */
package com.garvafen.esporteinterativo3.view.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.FavoriteVideoModel
import com.gardelio.core.interactor.FavoriteUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class FavoritesViewModel : ViewModel() {

    /**
     * Filled by the application component in init, so it is set before any load.
     */
    @Inject
    lateinit var favoriteUseCase: FavoriteUseCase

    val liveData = MutableLiveData<ArrayList<FavoriteVideoModel>>()
    val errorLiveData = MutableLiveData<Throwable>()

    private var disposables = CompositeDisposable()

    /**
     * Kept apart from disposables so a new load cancels only the pending fetch, not the deletes.
     */
    private var disposableData: Disposable? = null

    init {
        EsporteInterativoApplication.get().getComponent().inject(this)
    }

    fun load() {
        // With two quick loads, the first is cancelled and only the second posts a value.
        disposeData()
        disposableData = favoriteUseCase.getAllFavoriteVideos()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    liveData.value = it
                },
                {
                    errorLiveData.value = it
                }
            )
    }

    fun removeFavorite(favorite: FavoriteVideoModel) {
        // There is no observeOn here; the callbacks only log, on whatever thread the use case
        // emits on.
        disposables.add(
            favoriteUseCase.deleteFavoriteVideo(favorite).subscribe(
                {
                    Timber.d("Favorite removed")
                },
                {
                    Timber.e(it)
                }
            )
        )
    }

    private fun disposeData() {
        disposableData?.apply {
            if (!isDisposed) {
                dispose()
            }
            // Cleared even when it was already disposed, so the next call has nothing left to
            // cancel.
            disposableData = null
        }
    }

    private fun dispose() {
        // A disposed CompositeDisposable also disposes anything added to it later, so it is only
        // called from onCleared.
        disposables.dispose()
    }

    override fun onCleared() {
        disposeData()
        dispose()
        super.onCleared()
    }

}
