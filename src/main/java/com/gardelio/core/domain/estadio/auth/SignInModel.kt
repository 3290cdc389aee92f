/*
 * Holds the identification string and password used to sign in.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class SignInModel(val identification: String,
                  val password: String) : Serializable
