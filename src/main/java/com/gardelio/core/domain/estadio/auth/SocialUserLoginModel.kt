/*
 * Holds optional Apple, Facebook and Google login data, each null by default; any combination may
 * be set.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class SocialUserLoginModel(var apple: AppleAuthModel? = null,
                           var facebook: FacebookLoginModel? = null,
                           var google: GoogleLoginModel? = null) : Serializable
