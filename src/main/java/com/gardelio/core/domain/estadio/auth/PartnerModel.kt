/*
 * Holds a partner's id, name, image URL and link URL as strings.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class PartnerModel(val id: String,
                   val name: String,
                   val image_url: String,
                   val url: String) : Serializable {
}
