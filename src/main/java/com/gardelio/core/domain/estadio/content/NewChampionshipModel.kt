/*
 * Serializable championship record with slug, logo URL and background image URL.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class NewChampionshipModel(
    val id: String,
    val name: String,
    val slug: String,
    val logo_url: String,
    val background_url: String
): Serializable {
}
