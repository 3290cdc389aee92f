/*
 * Three access tiers with numeric codes; Gson maps the quoted JSON string values onto each
 * constant.
 */
package com.gardelio.core.domain.estadio.content

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class AccessLevelEnum(val code: Int) : Serializable {
    @SerializedName("1000")
    PUBLIC(1000),

    @SerializedName("2000")
    AUTHENTICATED(2000),

    @SerializedName("3000")
    SUBSCRIBER(3000)
}
