/*
 * Identifies a season by id, display name and slug.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class SeasonModel(
    val id: String,
    val name: String,
    val slug: String
) : Serializable
