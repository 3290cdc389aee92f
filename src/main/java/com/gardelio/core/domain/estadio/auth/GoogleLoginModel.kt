/*
 * Holds a Google id and access token; both fields are mutable.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class GoogleLoginModel(var gp_id: String,
                       var gp_access_token: String) : Serializable
