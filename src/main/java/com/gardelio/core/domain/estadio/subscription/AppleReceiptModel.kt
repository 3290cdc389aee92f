/*
 * Holds an Apple receipt string as one serializable value.
 */
package com.gardelio.core.domain.estadio.subscription

import java.io.Serializable

class AppleReceiptModel(val unified_receipt: String) : Serializable
