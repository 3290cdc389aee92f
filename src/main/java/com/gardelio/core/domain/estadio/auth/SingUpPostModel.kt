/*
 * Holds sign-up fields: first and last name, email, cpf and password, all as immutable strings.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class SingUpPostModel(val first_name: String,
                      val last_name: String,
                      val email: String,
                      val cpf: String,
                      val password: String) : Serializable
