/*
 * Stores, removes, looks up and lists favorite videos through the data repository, always in the
 * one store named by DB_VIDEOS and keyed by video id. The PlayableItem overloads either build a
 * FavoriteVideoModel or take the item id, then reuse the same key, so a video saved from a
 * PlayableItem can be deleted or checked with either type. Every operation returns a Single, so
 * nothing touches storage until it is subscribed.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IDataRepository
import com.gardelio.core.domain.FavoriteVideoModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import io.reactivex.Single

class FavoriteUseCase(
    private val dataRepository: IDataRepository
) {

    companion object {
        /**
         * The single store name shared by save, delete, lookup and listing, so all four operations
         * read and write the same collection.
         */
        private const val DB_VIDEOS = "videos.db"
    }

    /**
     * Add video ( Favorite )
     */
    fun saveFavoriteVideo(playableItem: PlayableItem): Single<Boolean> {
        // The model id is taken from itemId, the same key deleteFavoriteVideo(PlayableItem) uses,
        // so the two overloads stay in step.
        return saveFavoriteVideo(
            FavoriteVideoModel(
                id = playableItem.itemId,
                title = playableItem.title,
                description = playableItem.description,
                thumbnail = playableItem.thumb,
                access = playableItem.access
            )
        )
    }

    fun saveFavoriteVideo(favorite: FavoriteVideoModel): Single<Boolean> {
        // Single.create defers the synchronous saveModel call until subscription, and the
        // try/catch turns any thrown error into onError instead of letting it escape the emitter.
        return Single.create {
            try {
                dataRepository.saveModel(favorite.id, DB_VIDEOS, favorite)
                it.onSuccess(true)
            } catch (ex: Throwable) {
                it.onError(ex)
            }
        }
    }

    /**
     * Delete video ( Favorite )
     */
    fun deleteFavoriteVideo(playableItem: PlayableItem): Single<Boolean> {
        return dataRepository.deleteModel(playableItem.itemId, DB_VIDEOS)
    }

    fun deleteFavoriteVideo(favorite: FavoriteVideoModel): Single<Boolean> {
        return dataRepository.deleteModel(favorite.id, DB_VIDEOS)
    }

    /**
     * Check if video is a favorite
     */
    fun hasFavoriteVideo(id: String?): Single<Pair<String?, Boolean>> {
        // The result echoes the requested id, so callers running several checks can match each
        // answer to its video.
        return dataRepository.getModel(id, DB_VIDEOS, FavoriteVideoModel::class.java)
            .flatMap {
                // True only when the wrapper returned by getModel holds a non-null model.
                val value = it.value != null
                Single.just(Pair(id, value))
            }
    }

    /**
     * Get all favorite videos
     */
    fun getAllFavoriteVideos(): Single<ArrayList<FavoriteVideoModel>> {
        return dataRepository.getAll(DB_VIDEOS, FavoriteVideoModel::class.java)
    }
}
