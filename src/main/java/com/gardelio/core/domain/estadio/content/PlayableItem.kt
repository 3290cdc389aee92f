package com.gardelio.core.domain.estadio.content

/**
 * Shared contract for exhibitions and playouts; getUrlWithSjwt accepts a null token.
 */
interface PlayableItem {
    fun isPlayout(): Boolean
    fun getItemId(): String
    fun getTitle(): String
    fun getUrl(): String
    fun getThumb(): String
    fun getUrlWithSjwt(sjwt: String?): String
    fun isPlaying(): Boolean
    fun needsGeolocation(): Boolean
    fun getAccess(): AccessLevelEnum
    fun getDescription(): String
}
