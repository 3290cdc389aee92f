/*
 * Holds a user profile in which only the partner field is mutable, and it defaults to an empty
 * string.
 */
package com.gardelio.core.domain.estadio.auth

import com.google.gson.Gson
import java.io.Serializable

class UserAuthModel(val id: String,
                    val username: String,
                    val email: String,
                    val first_name: String,
                    val last_name: String,
                    val phone: String,
                    val gender: String,
                    var partner: String = "") : Serializable {


    /**
     * Renders every field as Gson JSON, including email, phone and partner.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
