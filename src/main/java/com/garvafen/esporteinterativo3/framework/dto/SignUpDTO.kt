package com.garvafen.esporteinterativo3.framework.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sign-up request data, serialized with Gson.
 */
data class SignUpDTO(@SerializedName("nome") val name: String,
                     @SerializedName("email") val email: String,
                     @SerializedName("cpf_cnpj") val cpf: String,
                     @SerializedName("password") val password: String)
    : Serializable
