/*
 * Wraps a list of SubscriptionDTO entries under the results field.
 */
package com.gardelio.core.domain

import java.io.Serializable

class SubscriptionResultModel(val results: ArrayList<SubscriptionDTO>) : Serializable
