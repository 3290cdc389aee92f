/*
 * An empty serializable class: no fields, constructor arguments or methods.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class AppleAuthModel : Serializable
