/*
 * Shows live channels as rows with a thumbnail, a title, a lock icon and a playing indicator, and
 * passes a row tap to an optional callback. The channel list is nullable and is replaced as a
 * whole through update, which redraws every row. Each bind reads the login and premium flags from
 * preferences and sets the lock and playing states from the channel's access level.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.squareup.picasso.Picasso
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.PlayableItem

class HomeLiveCollectionAdapter(
    private var channels: ArrayList<PlayableItem>?,
    private val callback: Callback?
) : RecyclerView.Adapter<HomeLiveCollectionAdapter.ViewHolder>() {

    companion object {
        interface Callback {
            fun onLiveItemSelected(channel: PlayableItem)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textChannelName: TextView = view.findViewById(R.id.textChannelName)
        private val imgVideo: ImageView = view.findViewById(R.id.img_video)
        private val imageContentLocker: ImageView = view.findViewById(R.id.imageContentLocker)
        private val playingLiveLayout: View = view.findViewById(R.id.playingLiveLayout)

        fun setup(channel: PlayableItem) {
            textChannelName.text = channel.title
            // The thumbnail URL is kept only when both emptiness checks pass; otherwise it becomes
            // an empty string, so the placeholder drawable is loaded.
            val thumb =
                if (!TextUtils.isEmpty(channel.thumb) && !Utils.isStringEmpty(channel.thumb)) {
                    channel.thumb
                } else {
                    ""
                }
            // Clearing the image first keeps a recycled row from briefly showing another channel's
            // picture.
            imgVideo.setImageBitmap(null)
            if (!TextUtils.isEmpty(thumb)) {
                Picasso.with(itemView.context).load(thumb).into(imgVideo)
            } else {
                Picasso.with(itemView.context).load(R.drawable.thumb_placeholder).into(imgVideo)
            }

            val loggedIn = EiPreferenceHelper.getInstance().isLoggedIn
            val premium = EiPreferenceHelper.getInstance().isPremium

            // The playing indicator needs every condition the lock checks plus
            // channel.isPlaying(). For example, a SUBSCRIBER channel with a premium but logged-out
            // user hides the lock yet shows no indicator, because that branch also requires
            // loggedIn.
            when (channel.access) {
                AccessLevelEnum.PUBLIC -> {
                    imageContentLocker.visibility = View.GONE
                    imageContentLocker.isSelected = false
                    playingLiveLayout.visibility =
                        if (channel.isPlaying()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                AccessLevelEnum.AUTHENTICATED -> {
                    imageContentLocker.visibility = if (loggedIn) View.GONE else View.VISIBLE
                    imageContentLocker.isSelected = !loggedIn
                    playingLiveLayout.visibility =
                        if (loggedIn && channel.isPlaying()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    imageContentLocker.visibility = if (premium) View.GONE else View.VISIBLE
                    imageContentLocker.isSelected = !premium
                    playingLiveLayout.visibility =
                        if (loggedIn && premium && channel.isPlaying()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                else -> {}
            }

            // The callback is optional, and with none set a tap does nothing.
            itemView.setOnClickListener { callback?.onLiveItemSelected(channel) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_live_holder_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binding assumes a non-null list, which holds whenever getItemCount has returned a positive
     * count.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(channels!![position])
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so nothing is ever bound.
        return channels?.size ?: 0
    }

    /**
     * Replaces the reference and redraws all rows without computing any difference.
     */
    fun update(channels: ArrayList<PlayableItem>) {
        this.channels = channels
        notifyDataSetChanged()
    }

}
