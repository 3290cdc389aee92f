/*
 * Holds a Google signature and response data as serializable strings.
 */
package com.gardelio.core.domain.estadio.subscription

import java.io.Serializable

class GoogleReceiptModel(val g_signature : String, val g_response_data : String) : Serializable
