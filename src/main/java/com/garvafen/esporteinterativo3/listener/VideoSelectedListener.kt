/*
 * Reports a chosen playable item and its view, optionally with an item list; both hooks do nothing
 * by default.
 */
package com.garvafen.esporteinterativo3.listener

import android.view.View
import com.gardelio.core.domain.estadio.content.PlayableItem
import java.util.ArrayList

interface VideoSelectedListener {

    fun videoSelected(item: PlayableItem, view: View) {}

    fun videoSelectedWithCategory(item: PlayableItem, view: View, track: ArrayList<PlayableItem>) {}
}
