/*
 * Scheduled channel exhibition exposed as a PlayableItem. Start and end strings are parsed as
 * yyyy-MM-dd'T'HH:mm:ss in the default locale, then either reformatted for display or compared
 * with now. Parse failures are logged and fall back to the current time. Playback URLs come from
 * the channel's first distribution.
 */
package com.gardelio.core.domain.estadio.content

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

class ExhibitionModel(
    val id: String,
    @SerializedName("title") val name: String,
    val thumbnail: String,
    private val starts_at: String,
    private val ends_at: String,
    val channel: ChannelExhibitionModel?,
    private val requires_location_data: Boolean,
    private val requires_location_data_2: Boolean,
    var playingNow: Boolean = false

): Serializable, PlayableItem {
    companion object{
        /**
         * Query prefix that getUrlWithSjwt places ahead of the caller's value.
         */
        private const val SJWT_QUERY = "?sjwt="
    }

    //region GETTER
    override fun isPlayout(): Boolean {
        return true
    }

    override val itemId: String
        get() = id

    /**
     * Reformats starts_at into dd/MM - HH:mm, dropping the year and seconds. The Date created
     * before parsing stays in place when parsing fails, so an unparsable value shows the current
     * time.
     */
    fun getStartAt(): String{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formatter = SimpleDateFormat("dd/MM - HH:mm", Locale.getDefault())
        var date: Date? = Date()
        try{
            date = sdf.parse(starts_at)
        }catch (E: Exception){
            Timber.e(E)
        }
        return formatter.format(date ?: Date())
    }

    fun isLive(): Boolean{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val cal = Calendar.getInstance()

        var date: Date? = Date()
        try{
            date = sdf.parse(starts_at)
        }catch (E: Exception){
            Timber.e(E)
        }

        // Live once the start time is no longer in the future
        return !(date?.after(cal.time) ?: true)
    }

    /**
     * Same formatting and fallback as getStartAt, applied to ends_at.
     */
    fun getEndAt(): String{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formatter = SimpleDateFormat("dd/MM - HH:mm", Locale.getDefault())

        var date: Date? = Date()
        try{
            date = sdf.parse(ends_at)
        }catch (E: Exception){
            Timber.e(E)
        }
        return formatter.format(date ?: Date())
    }

    /**
     * Parsed start as a Date for comparisons, falling back to the current time when parsing fails.
     */
    fun getStartAtDate(): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        var date: Date? = Date()
        try{
            date = sdf.parse(starts_at)
        }catch (E: Exception){
            Timber.e(E)
        }
        return date ?: Date()
    }

    override val title: String
        get() = name

    override val url: String
        get() = channel?.distributions?.get(0)?.channel_url?:""

    override val thumb: String
        get() = thumbnail

    override fun getUrlWithSjwt(sjwt: String?): String {
        // Builds the URL from the first distribution's channel URL, followed by ?sjwt= and the
        // given value.
        return (channel?.distributions?.get(0)?.channel_url ?: "") + SJWT_QUERY + sjwt
    }

    override fun isPlaying(): Boolean {
        return playingNow
    }

    override fun needsGeolocation(): Boolean {
        return requires_location_data
    }

    override val access: AccessLevelEnum
        get() = AccessLevelEnum.SUBSCRIBER

    override val description: String
        get() = ""

    //endregion
}
