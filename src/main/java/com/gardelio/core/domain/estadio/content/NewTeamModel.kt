/*
 * Serializable team record with name, initials and shield.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class NewTeamModel(
    val id: String,
    val name: String,
    val initials: String,
    val shield: String
): Serializable {
}
