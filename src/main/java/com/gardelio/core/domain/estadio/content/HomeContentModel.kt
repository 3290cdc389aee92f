/*
 * Home screen payload of exhibitions, category tracks and playouts. Getters copy items into fresh
 * PlayableItem lists, and updateCurrentChannel marks which playout is playing.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class HomeContentModel(
    var exhibition: ArrayList<ExhibitionModel>,
    var content: ArrayList<CategoryTracksModel>,
    var playouts: ArrayList<PlayoutModel>,
    var homeError: Boolean = false
): Serializable {
    /**
     * Sets playing true on playouts whose id matches and false on the rest, so an unknown id
     * clears them all.
     */
    fun updateCurrentChannel(id: String){
        for(element in playouts){
            element.playing = element.id == id
        }
    }

    fun getExhibitions(): ArrayList<PlayableItem> {
        val returnPlayableList = ArrayList<PlayableItem>()
        for (element in exhibition) {
            returnPlayableList.add(element)
        }
        return returnPlayableList
    }

    fun getLiveExhibitions(): ArrayList<PlayableItem> {
        val returnPlayableList = ArrayList<PlayableItem>()
        for (element in exhibition) {
            // Keeps only exhibitions whose start time is not after now.
            if (element.isLive()) {
                returnPlayableList.add(element)
            }
        }
        return returnPlayableList
    }

    fun getPlayoutsVods(): ArrayList<PlayableItem> {
        val returnPlayableList = ArrayList<PlayableItem>()
        for (element in playouts) {
            returnPlayableList.add(element)
        }
        return returnPlayableList
    }

    fun getPlayoutsAndLive(): ArrayList<PlayableItem> {
        val liveExhibitions = getLiveExhibitions()
        val playoutsVods = getPlayoutsVods()

        // Live exhibitions come first, then playouts. Both lists are fresh, so appending leaves
        // the model unchanged.
        liveExhibitions.addAll(playoutsVods)

        return liveExhibitions
    }
}
