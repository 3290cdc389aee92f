/*
 * Serializable pairing of a cdn value with its channel stream URL.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class DistributionModel(
    val cdn: String,
    val channel_url: String
): Serializable {
}
