/*
 * Exposes content lookups from the content repository and combines three of them into the home
 * screen data. Every method but getHomeContent returns the repository's Single unchanged.
 * getExhibitionJWT also needs the caller's location, auth token and xProfile. getHomeContent zips
 * exhibitions, the content of the fixed UUID_HOME category and playouts into one HomeContentModel.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IContentRepository
import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.domain.estadio.content.CategoryTracksModel
import com.gardelio.core.domain.estadio.content.ExhibitionJWTModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayoutModel
import com.gardelio.core.domain.estadio.content.SearchModel
import com.gardelio.core.domain.estadio.content.VODModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

class ContentUseCase(private val contentRepository: IContentRepository) {

    companion object {
        /**
         * Category id passed to getCategoryContent when building home content.
         */
        const val UUID_HOME = "24bbb094-9fe5-4f93-98df-a53bb996a1e1"
    }

    fun getCategory() : Single<ArrayList<CategoryNewModel>>{
        return contentRepository.getCategory()
    }

    fun getCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>>{
        return contentRepository.getCategoryContent(uuid)
    }

    fun getPlayoutsContent(): Single<ArrayList<PlayoutModel>>{
        return contentRepository.getPlayoutsContent()
    }

    fun getExhibitionContent(): Single<ArrayList<ExhibitionModel>>{
        return contentRepository.getExhibitionContent()
    }

    fun getExhibitionJWT(uuid : String, lat: Float, lon: Float,authToken: String, xProfile: String): Single<ExhibitionJWTModel>{
        return contentRepository.getExhibitionJWT(uuid = uuid, lat = lat, lon = lon, authToken = authToken, xProfile = xProfile)
    }

    fun getHomeContent(): Observable<HomeContentModel>{
        // The zipped Observable emits one HomeContentModel only after all three requests succeed,
        // then completes, because each source is a single-item Single. An error from any of them
        // fails the whole result with no partial model.
        return Observable.zip(
            getExhibitionContent().toObservable(),
            getCategoryContent(UUID_HOME).toObservable(),
            getPlayoutsContent().toObservable(),
            {t1: ArrayList<ExhibitionModel>, t2: ArrayList<CategoryTracksModel>, t3: ArrayList<PlayoutModel>
                -> return@zip HomeContentModel(exhibition = t1, content = t2, playouts = t3)
            })
    }

    fun getSubCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>>{
        return contentRepository.getSubCategoryContent(uuid)
    }

    fun getVideo(id: String): Single<VODModel>{
        return contentRepository.getVideo(id)
    }

    /**
     * page selects which results page for query the repository returns.
     */
    fun search(query: String, page: Int): Single<SearchModel>{
        return contentRepository.search(query, page)
    }

}
