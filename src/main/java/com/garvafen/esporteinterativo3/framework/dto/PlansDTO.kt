/*
 * Holds the list of checkout plans read from the offers field of one result entry.
 */
package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName
import com.gardelio.core.domain.CheckoutPlanModel

import java.io.Serializable

data class PlansDTO(
    @SerializedName("offers")
    val offers: ArrayList<CheckoutPlanModel>
) : Serializable
