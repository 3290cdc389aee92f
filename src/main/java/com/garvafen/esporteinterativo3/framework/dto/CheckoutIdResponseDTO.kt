/*
 * Holds one checkout id; Serializable, so it can travel in Intent extras.
 */
package com.garvafen.esporteinterativo3.framework.dto

import java.io.Serializable

data class CheckoutIdResponseDTO(
    val id: String
) : Serializable
