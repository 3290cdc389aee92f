/*
 * Gson reads and writes these periods as monthly and yearly.
 */
package com.gardelio.core.domain.estadio.subscription

import com.google.gson.annotations.SerializedName

enum class SubscriptionPeriodEnum {
    @SerializedName("monthly")
    MONTHLY,

    @SerializedName("yearly")
    YEARLY
}
