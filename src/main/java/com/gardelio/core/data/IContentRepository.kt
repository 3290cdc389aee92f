/*
 * Declares the content catalogue contract as RxJava Singles: exhibitions, categories with their
 * tracks, playouts, paged search, single videos and a JWT for an exhibition. Only the JWT call
 * needs the auth token, the xProfile and the viewer's location; the other calls take no
 * credentials.
 */
package com.gardelio.core.data

import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.domain.estadio.content.CategoryTracksModel
import com.gardelio.core.domain.estadio.content.ExhibitionJWTModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayoutModel
import com.gardelio.core.domain.estadio.content.SearchModel
import com.gardelio.core.domain.estadio.content.VODModel

import io.reactivex.Single

import java.util.ArrayList

interface IContentRepository {

    fun getExhibitionContent(): Single<ArrayList<ExhibitionModel>>

    fun getCategory(): Single<ArrayList<CategoryNewModel>>

    fun getCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>>

    fun getPlayoutsContent(): Single<ArrayList<PlayoutModel>>

    /**
     * The page argument selects which slice of results the SearchModel holds.
     */
    fun search(query: String, page: Int): Single<SearchModel>

    /**
     * Location is given as float latitude and longitude.
     */
    fun getExhibitionJWT(uuid: String, lat: Float, lon: Float, authToken: String, xProfile: String): Single<ExhibitionJWTModel>

    /**
     * Emits the same track-list type as getCategoryContent, but is looked up by a sub-category
     * uuid.
     */
    fun getSubCategoryContent(uuid: String): Single<ArrayList<CategoryTracksModel>>

    fun getVideo(id: String): Single<VODModel>
}
