/*
 * Wraps a page of subscriptions with its count and untyped next and previous values.
 */
package com.gardelio.core.domain.estadio.subscription

import java.io.Serializable
import java.util.ArrayList

class SubscriptionsResponse(
    val count : Int,
    val next : Any?,
    val previous : Any?,
    val subscriptions : ArrayList<SubscriptionModel>?) : Serializable
