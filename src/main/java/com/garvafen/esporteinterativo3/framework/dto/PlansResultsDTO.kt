/*
 * Top level of a plans response: a results list of PlansDTO entries.
 */
package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlansResultsDTO(
    @SerializedName("results")
    val results: ArrayList<PlansDTO>
) : Serializable
