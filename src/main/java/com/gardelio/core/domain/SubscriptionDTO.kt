/*
 * Holds one subscription entry: its id, its payment method and a status taken from
 * SubscriptionStatusEnum.
 */
package com.gardelio.core.domain

import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum
import java.io.Serializable

class SubscriptionDTO(val id: String,
                      val payment_method: String,
                      val status: SubscriptionStatusEnum) : Serializable
