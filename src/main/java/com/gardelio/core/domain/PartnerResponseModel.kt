/*
 * Holds an optional provider and detail returned by the partner lookup; both default to null.
 */
package com.gardelio.core.domain

import java.io.Serializable

class PartnerResponseModel(
    val provider: String? = null,
    val detail: String? = null
): Serializable
