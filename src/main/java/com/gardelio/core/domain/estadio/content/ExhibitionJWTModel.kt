/*
 * Serializable holder for an sjwt string and a detail message, both optional.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class ExhibitionJWTModel(val sjwt: String? = null, val detail: String? = null): Serializable
