/*
 * Wraps the token header pair found under a response's Headers field.
 */
package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewTokenDTO (
    @SerializedName("Headers")
    val headers: NewTokenHeadersDTO
): Serializable
