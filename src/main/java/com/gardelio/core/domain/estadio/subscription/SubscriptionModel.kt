/*
 * Holds one subscription's fields as a serializable value whose toString renders the whole object
 * as JSON.
 */
package com.gardelio.core.domain.estadio.subscription

import com.google.gson.Gson

import java.io.Serializable

class SubscriptionModel(
    val id : String,
    val payment_method : String,
    val billing_period : SubscriptionPeriodEnum,
    val price : String,
    val status : SubscriptionStatusEnum ) : Serializable {
    /**
     * Gson writes the enums under their SerializedName values, so a monthly active plan shows
     * "monthly" and "400".
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
