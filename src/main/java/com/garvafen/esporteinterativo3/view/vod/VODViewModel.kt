/*
 * Builds the data for a video screen: the requested video plus two related lists, category videos
 * and playouts or live items, with the requested id removed from both. Every setup overload starts
 * from dataUseCase.behaviorSubject and turns each emitted home content into the two lists. It then
 * switchMaps to a getVideo fetch by id and publishes a Triple of video, category videos and
 * playouts on contentLiveData. Errors go to errorContentLiveData. The overloads differ only in the
 * source of the category list: the first content entry, the entry matching categoryId, or a list
 * the caller passes in.
 */
package com.garvafen.esporteinterativo3.view.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.interactor.ContentUseCase
import com.gardelio.core.interactor.DataUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VODViewModel: ViewModel() {
    private var disposable: Disposable? = null
    @Inject
    lateinit var contentUseCase: ContentUseCase
    @Inject
    lateinit var dataUseCase: DataUseCase

    var contentLiveData: MutableLiveData<Triple<PlayableItem, ArrayList<PlayableItem>, ArrayList<PlayableItem>>> = MutableLiveData()
    var errorContentLiveData: MutableLiveData<Throwable> = MutableLiveData()

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    fun setup(playableItemId: String) {
        dispose()

        // Each emission of the subject rebuilds both lists, so the screen updates whenever the
        // home content changes.
        disposable = dataUseCase.behaviorSubject.flatMap { homeContent ->
            val catVideos = if (homeContent.content.isNullOrEmpty()) {
                // Null or empty content gives an empty list instead of reading content[0].
                ArrayList()
            } else {
                homeContent.content[0].getVideosPlayableItems().filter { item -> item.itemId != playableItemId }.toCollection(ArrayList())
            }
            // For example, if the playouts have ids A, B and C and playableItemId is B, this list
            // becomes A and C.
            val playouts = homeContent.getPlayoutsAndLive().filter { item -> item.itemId != playableItemId }.toCollection(ArrayList())
            Observable.just(Pair(catVideos, playouts))
        }.switchMap { videosPair ->
            contentUseCase.getVideo(playableItemId).toObservable().flatMap {
                // The surrounding switchMap drops an unfinished getVideo when new lists arrive, so
                // only the fetch for the latest lists is published.
                Observable.just(Triple(it, videosPair.first, videosPair.second))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // subscribeOn puts the work on the io scheduler, and observeOn brings results back
                // to the main thread, as setValue requires.
                contentLiveData.value = it
            },{
                errorContentLiveData.value = it
            })
    }

    fun setup(playableItemId: String, categoryId: String) {
        dispose()

        disposable = dataUseCase.behaviorSubject.flatMap { homeContent ->
            val category = if (! homeContent.content.isNullOrEmpty()) homeContent.content.find { category ->  category.id == categoryId} else null
            val categoryVideos = category?.getVideosPlayableItems()?.filter { item -> item.itemId != playableItemId }?.toCollection(ArrayList()) ?: ArrayList()

            val playouts = homeContent.getPlayoutsAndLive().filter { item -> item.itemId != playableItemId }.toCollection(ArrayList())
            Observable.just(Pair(categoryVideos, playouts))
        }.switchMap { videosPair ->
            contentUseCase.getVideo(playableItemId).toObservable().flatMap {
                Observable.just(Triple(it, videosPair.first, videosPair.second))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contentLiveData.value = it
            },{
                errorContentLiveData.value = it
            })
    }

    fun setup(playableItemId: String, moreVideosFromCategory: ArrayList<PlayableItem>) {
        dispose()

        disposable = dataUseCase.behaviorSubject.flatMap { playableItem ->
            val catVideos = moreVideosFromCategory.filter { video ->  video.itemId != playableItemId }.toCollection(ArrayList())
            val playouts = playableItem.getPlayoutsAndLive().filter { item -> item.itemId != playableItemId }.toCollection(ArrayList())
            Observable.just(Pair(catVideos, playouts))
        }.switchMap { videosPair ->
            contentUseCase.getVideo(playableItemId).toObservable().flatMap {
                Observable.just(Triple(it, videosPair.first, videosPair.second))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contentLiveData.value = it
            },{
                errorContentLiveData.value = it
            })
    }

    /**
     * Setting the field to null means a later call finds nothing to dispose and does nothing.
     */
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
