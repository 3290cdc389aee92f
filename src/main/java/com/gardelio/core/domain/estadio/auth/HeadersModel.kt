/*
 * Holds the Authorization and X-Profile values under those Gson keys and reports which one is
 * missing.
 */
package com.gardelio.core.domain.estadio.auth

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadersModel(@SerializedName("Authorization") val authorization: String,
                   @SerializedName("X-Profile") val xprofile: String) : Serializable {

    companion object {
        enum class ERROR(code: Int) {
            NOT_FOUND(404),
            EXPIRED(401),
            NONE(0)
        }
    }

    /**
     * Checks authorization first, so when both are empty the result is (true, EXPIRED); it is
     * (false, NONE) only when both are non-empty.
     */
    fun hasError(): Pair<Boolean, ERROR> {
        // Gson may leave these fields null despite the declared types
        when {
            authorization.isNullOrEmpty() -> return Pair(true, ERROR.EXPIRED)
            xprofile.isNullOrEmpty() -> return Pair(true, ERROR.NOT_FOUND)
            else -> return Pair(false, ERROR.NONE)
        }
    }

    /**
     * Returns JSON keyed Authorization and X-Profile, as set by the annotations, rather than the
     * Kotlin property names.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
