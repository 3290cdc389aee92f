/*
 * Request body holding a single offer id under the key offer.
 */
package com.garvafen.esporteinterativo3.framework.dto

data class OfferIdPostDTO (val offer: String)
