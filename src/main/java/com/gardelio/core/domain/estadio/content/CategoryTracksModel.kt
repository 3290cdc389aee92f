/*
 * Category of videos and matches that hands its videos out as playable items.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class CategoryTracksModel(
    val id: String,
    val label: String,
    val thumbnail: String,
    val class_name: String,
    private val videos: ArrayList<VODModel>,
    private val matches: ArrayList<MatchModel>,
): Serializable {
    /**
     * Tags each video with this category's id in place, then returns them in a new list.
     */
    fun getVideosPlayableItems(): ArrayList<PlayableItem> {
        val returnPlayableList = ArrayList<PlayableItem>()
        for (element in videos) {
            element.relatedCategoryUUID = id
            returnPlayableList.add(element)
        }
        return returnPlayableList
    }
}
