/*
 * Lists subscription states, each tied to a numeric code that Gson uses as its JSON string, so
 * "400" reads as ACTIVE.
 */
package com.gardelio.core.domain.estadio.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The status field repeats that code as an Int; Gson maps by the annotation, not by this field.
 */
enum class SubscriptionStatusEnum(val status: Int) : Serializable {
    @SerializedName("100")
    ON_TRIAL(100),

    @SerializedName("200")
    INCOMPLETE(200),

    @SerializedName("300")
    ABANDONNED(300),

    @SerializedName("400")
    ACTIVE(400),

    @SerializedName("500")
    PENDING_PAUSE(500),

    @SerializedName("600")
    PAUSED(600),

    @SerializedName("700")
    ON_GRACE(700),

    @SerializedName("800")
    SUSPENDED(800),

    @SerializedName("900")
    PENDING_CANCELATION(900),

    @SerializedName("1000")
    CANCELED(1000)
}
