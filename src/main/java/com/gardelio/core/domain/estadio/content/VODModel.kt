/*
 * Holds an on-demand video parsed with Gson and maps the JSON title and description fields onto
 * the PlayableItem properties. Playback uses the transcoded address, to which a token is added as
 * a query parameter. The playing and relatedCategoryUUID values are mutable state that default to
 * false and null.
 */
package com.gardelio.core.domain.estadio.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VODModel(
    val id: String,
    @SerializedName("title") val vodName: String,
    @SerializedName("description") val vodDescription: String,
    val thumbnail: String,
    val duration: String,
    val transcoded: String,
    val access_level: AccessLevelEnum,
    var playing: Boolean = false,
    var relatedCategoryUUID: String? = null
) : Serializable, PlayableItem {

    companion object {
        private const val SJWT_QUERY = "?sjwt="
    }

    override val itemId: String
        get() = id
    override val title: String
        get() = vodName
    override val description: String
        get() = vodDescription
    override val url: String
        get() = transcoded
    override val thumb: String
        get() = thumbnail


    /**
     * For example "vid" with "abc" gives "vid?sjwt=abc".
     */
    override fun getUrlWithSjwt(sjwt: String?): String =
        transcoded.plus(SJWT_QUERY.plus(sjwt))

    override fun isPlaying(): Boolean = playing
    override val access: AccessLevelEnum get() = access_level
    /**
     * False marks this item as on-demand, unlike PlayoutModel.
     */
    override fun isPlayout(): Boolean = false
    override fun needsGeolocation(): Boolean = false
}
