/*
 * Holds the Authorization and X-Profile values that the API calls take as header arguments.
 */
package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewTokenHeadersDTO (
    @SerializedName("Authorization")
    val authorization: String,
    @SerializedName("X-Profile")
    val xProfile: String
): Serializable
