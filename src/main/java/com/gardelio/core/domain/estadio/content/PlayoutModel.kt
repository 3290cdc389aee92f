/*
 * Holds a live channel entry parsed with Gson and maps its fields onto the PlayableItem
 * properties, so players can handle it like a video. The description comes from the video now
 * airing, and stream URLs get a token added as a query parameter.
 */
package com.gardelio.core.domain.estadio.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlayoutModel(
    val id: String,
    val label: String,
    @SerializedName("url") val urlChannel: String,
    val thumbnail: String,
    val playing_now: VODModel?,
    val access_level: AccessLevelEnum,
    val current_video_started_at: String,
    var playing: Boolean = false
) : Serializable, PlayableItem {

    companion object {
        private const val SJWT_QUERY = "?sjwt="
    }

    override val itemId: String
        get() = id

    override val title: String
        get() = label

    /**
     * Empty when nothing is airing, so callers never receive null.
     */
    override val description: String
        get() = playing_now?.vodDescription ?: ""

    override val url: String
        get() = urlChannel

    override val thumb: String
        get() = thumbnail

    /**
     * Adds the token as the first query parameter; for example "chan" with "abc" gives
     * "chan?sjwt=abc".
     */
    override fun getUrlWithSjwt(sjwt: String?): String =
        urlChannel.plus(SJWT_QUERY.plus(sjwt))

    override fun isPlaying(): Boolean = playing
    override val access: AccessLevelEnum get() = access_level
    /**
     * True marks this item as a live channel, unlike VODModel.
     */
    override fun isPlayout(): Boolean = true
    override fun needsGeolocation(): Boolean = false

}
