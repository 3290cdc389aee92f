/*
 * Player contract covering identity, display text, sjwt URL building, playing state, geolocation
 * need and access tier.
 */
package com.gardelio.core.domain.estadio.content

interface PlayableItem {
    fun isPlayout(): Boolean
    val itemId: String
    val title: String
    val url: String
    val thumb: String
    fun getUrlWithSjwt(sjwt: String?): String
    fun isPlaying(): Boolean
    fun needsGeolocation(): Boolean
    val access: AccessLevelEnum
    val description: String
}
