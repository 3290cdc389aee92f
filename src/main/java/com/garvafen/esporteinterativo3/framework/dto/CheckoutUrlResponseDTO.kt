/*
 * Holds the payment URL read from the payment_url field of a checkout response.
 */
package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckoutUrlResponseDTO(
    @SerializedName("payment_url")
    val paymentUrl: String
) : Serializable
