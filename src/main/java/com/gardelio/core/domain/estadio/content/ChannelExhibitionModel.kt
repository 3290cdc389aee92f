/*
 * Serializable channel record whose distributions list supplies stream URLs to exhibitions.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class ChannelExhibitionModel(
    val id: String?,
    val name: String?,
    val thumb: String?,
    val distributions: ArrayList<DistributionModel>
): Serializable {
}
