/*
 * Gson-mapped checkout plan holding its id and its billing period unit; it is Serializable so it
 * can be passed between screens.
 */
package com.gardelio.core.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckoutPlanModel(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("billing_period_unit")
    val billingPeriodUnit: String
):Serializable
