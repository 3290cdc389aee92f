/*
 * Carries an AppleAuthModel nested under a single authorization field.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class AppleLoginModel(val authorization: AppleAuthModel) : Serializable
