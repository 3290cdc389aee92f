/*
 * Wraps a serializable list of playable items, such as videos or channels.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable
import java.util.ArrayList

class TrackContent(
    val content: ArrayList<PlayableItem>
) : Serializable
