/*
 * Holds one page of video search results; each field may be null.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable
import java.util.ArrayList

data class SearchModel(
    val count: Int?,
    val previous: String?,
    val next: String?,
    val results: ArrayList<VODModel>?
): Serializable
