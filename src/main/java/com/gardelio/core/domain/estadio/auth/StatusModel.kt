/*
 * Holds five immutable boolean flags: can_access, has_subscription, has_old_subscription,
 * is_old_user and is_from_hub.
 */
package com.gardelio.core.domain.estadio.auth

import java.io.Serializable

class StatusModel(val can_access: Boolean,
                  val has_subscription: Boolean,
                  val has_old_subscription: Boolean,
                  val is_old_user: Boolean,
                  val is_from_hub: Boolean) : Serializable
