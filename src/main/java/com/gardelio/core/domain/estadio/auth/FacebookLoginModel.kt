/*
 * Holds a Facebook id and access token; both fields are mutable.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class FacebookLoginModel(var fb_id: String,
                         var fb_access_token: String) : Serializable
