/*
 * Identifies a stage by id, display name and slug.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class StageModel(
    val id: String,
    val name: String,
    val slug: String
) : Serializable
