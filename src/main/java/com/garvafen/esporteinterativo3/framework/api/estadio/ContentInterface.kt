/*
 * Declares the Retrofit endpoints for reading catalog content: categories and their tracks,
 * subcategory tracks, playouts, exhibitions, single videos, paged search and a JWT for one
 * exhibition. Each call returns an RxJava Single, and only getExhibitionJWT sends the
 * Authorization and X-Profile headers.
 */
package com.garvafen.esporteinterativo3.framework.api.estadio

import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.domain.estadio.content.CategoryTracksModel
import com.gardelio.core.domain.estadio.content.ExhibitionJWTModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayoutModel
import com.gardelio.core.domain.estadio.content.SearchModel
import com.gardelio.core.domain.estadio.content.VODModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentInterface {
    @GET(CATEGORY_URL)
    fun getCategory(): Single<ArrayList<CategoryNewModel>>

    @GET(CATEGORY_CONTENT_URL)
    fun getCategoryContent(@Path("uuid") uuid: String): Single<ArrayList<CategoryTracksModel>>

    @GET(PLAYOUT_CONTENT_URL)
    fun getPlayoutsContent(): Single<ArrayList<PlayoutModel>>

    @GET(VIDEOS_URL)
    fun getVideo(@Path("id") id: String): Single<VODModel>

    @GET(SUBCATEGORIES_CONTENT_URL)
    fun getSubCategoryContent(@Path("uuid") uuid: String): Single<ArrayList<CategoryTracksModel>>

    @GET(EXHIBITION_CONTENT_URL)
    fun getExhibitionContent(): Single<ArrayList<ExhibitionModel>>

    /**
     * Both values go into the query string; for example, query "gol" with page 2 requests
     * /content/videos/search/?query=gol&page=2.
     */
    @GET(SEARCH_URL)
    fun search(@Query("query") query: String, @Query("page") page: Int): Single<SearchModel>

    /**
     * The uuid fills the path, while lat and lon go into the query string, so the token is asked
     * for one exhibition at one location.
     */
    @GET(EXHIBITION_JWT_URL)
    fun getExhibitionJWT(@Path("uuid") uuid: String, @Query("lat") lat: Float, @Query("lon") lon: Float,
                         @Header("Authorization") authToken:String,  @Header("X-Profile") xProfile:String): Single<ExhibitionJWTModel>

    companion object {
        const val CATEGORY_URL = "/content/categories.json"
        const val CATEGORY_CONTENT_URL = "/content/categories/{uuid}/tracks.json"
        const val PLAYOUT_CONTENT_URL = "/content/playouts.json"
        const val VIDEOS_URL = "/content/videos/{id}"
        const val SUBCATEGORIES_CONTENT_URL = " /content/subcategories/{uuid}/tracks.json"
        const val EXHIBITION_CONTENT_URL = "/content/exhibitions.json"
        const val SEARCH_URL = "/content/videos/search/"
        const val EXHIBITION_JWT_URL = "/content/{uuid}/jwt/"

    }

}
