/*
 * Holds a String user id and a HeadersModel mapped from the Headers key.
 */
package com.gardelio.core.domain.estadio.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AuthResponseModel(val user_id: String,
                        @SerializedName("Headers") val headers: HeadersModel) : Serializable {

}
