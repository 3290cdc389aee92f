/*
 * Pairs a numeric user id and a user token with a HeadersModel read from the Headers key.
 */
package com.gardelio.core.domain.estadio.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user_id here is an Int, while AuthResponseModel holds it as a String.
 */
class AuthPartnerResponseModel(val user_id: Int,
                               val user_token: String,
                               @SerializedName("Headers") val headers: HeadersModel) : Serializable {


}
