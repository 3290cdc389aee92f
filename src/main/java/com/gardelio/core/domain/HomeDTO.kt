/*
 * Bundles the home screen's data: the HomeModel, an error flag, category rows of videos and
 * upcoming games. It derives channel and video lists from it. Each getter builds a new list, so
 * callers can change the result without touching homeData. updateCurrentChannel is the only method
 * that changes state, and it does so on the shared channel objects.
 */
package com.gardelio.core.domain

import com.gardelio.core.domain.estadio.content.ExhibitionModel

import java.io.Serializable

class HomeDTO(
    val homeData: HomeModel?,
    val homeError: Boolean,
    val categories: ArrayList<Pair<String,Array<VODVideoModel>>>?,
    val nextGames: ArrayList<ExhibitionModel>?,

    ) : Serializable {

    /**
     * Keeps only channels whose isPlayout compares equal to false. If homeData or its channels are
     * null, the result is an empty array.
     */
    fun getLiveChannels():Array<ChannelModel> {
        val liveArr = arrayListOf<ChannelModel>()
        homeData?.channels?.forEach {
            if(it.isPlayout == false){
                liveArr.add(it)
            }
        }
        return liveArr.toTypedArray()
    }

    fun getPlayoutChannels():Array<ChannelModel> {
        val liveArr = arrayListOf<ChannelModel>()
        homeData?.channels?.forEach {
            if(it.isPlayout == true){
                liveArr.add(it)
            }
        }
        return liveArr.toTypedArray()
    }

    /**
     * Live channels come first, then playout channels, in their original order. For example,
     * channels [P1, L1, P2, L2] give [L1, L2, P1, P2].
     */
    fun getPlayoutAndLiveChannels():ArrayList<ChannelModel> {
        val liveArr = arrayListOf<ChannelModel>()
        homeData?.channels?.forEach {
            if(it.isPlayout == false){
                liveArr.add(it)
            }
        }

        homeData?.channels?.forEach {
            if(it.isPlayout == true){
                liveArr.add(it)
            }
        }
        return liveArr
    }

    /**
     * A null homeData or recentVideos yields an empty list instead of null.
     */
    fun getMoreVideos(): ArrayList<VODVideoModel> = homeData?.recentVideos?.toCollection(ArrayList<VODVideoModel>())?: arrayListOf()

    fun getScheduledMatches(): Array<ExhibitionModel> {
        val arr = arrayListOf<ExhibitionModel>()
        // A null nextGames becomes an empty array.
        arr.addAll(nextGames ?: arrayListOf())
        return arr.toTypedArray()
    }

    /**
     * Marks exactly the channel with a matching id as playing and clears the flag on all others.
     * An id that matches no channel leaves every channel not playing.
     */
    fun updateCurrentChannel(id:Int) {
        homeData?.channels?.forEach {
            it.isPlaying = it.id == id
        }
    }

}
