/*
 * Shows a list of PlayableItem rows in a RecyclerView. Each row shows its thumbnail, title and
 * description, plus a live label, a lock icon and a "playing" label. Which of these appear depends
 * on the item's type and access level, the login and premium flags read from EiPreferenceHelper,
 * and whether the item's itemId equals channelId. Tapping a row makes it the new channelId,
 * reports it through Callback, and rebinds both the previously marked row and the tapped row, so
 * only one row shows "playing".
 */
package com.garvafen.esporteinterativo3.view.fragment.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayableItem

/**
 * channelId is the itemId that rows compare against to decide on the "playing" label. It is
 * reassigned on every tap.
 */
class LiveAdapter(
    private var data: ArrayList<PlayableItem>,
    val callback: Callback,
    var channelId: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        interface Callback {
            fun onChannelSelected(channel: PlayableItem)
        }
    }

    fun getData(): ArrayList<PlayableItem> {
        return data
    }

    /**
     * Unlike updateCollection, this replaces the list without notifying the RecyclerView, so the
     * caller must trigger a refresh itself.
     */
    fun setData(data: ArrayList<PlayableItem>) {
        this.data = data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only VideoHolder instances.
        val contentHolder = holder as VideoHolder
        contentHolder.setup(data[position] as PlayableItem)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val videoView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.vh_video_list_holder, viewGroup, false)
        return VideoHolder(videoView!!)
    }

    fun updateCollection(data: ArrayList<PlayableItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mImageVideo: ImageView = itemView.findViewById(R.id.imageVideo)
        private val mImageFavorite: ImageView = itemView.findViewById(R.id.imageFavorite)
        private val mImageContentLocker: ImageView = itemView.findViewById(R.id.imageContentLocker)
        private val mTxtVideoTitle: TextView = itemView.findViewById(R.id.txtVideoTitle)
        private val mTxtVideoDescription: TextView = itemView.findViewById(R.id.txtVideoDescription)
        private val mTxtPlaying: TextView = itemView.findViewById(R.id.txtPlaying)
        private val mLiveLabel: TextView = itemView.findViewById(R.id.liveLabel)

        private fun setup(
            title: String?,
            description: String?,
            imageUrl: String?,
            isLive: Boolean
        ) {
            // The bitmap is cleared first so a recycled row does not show the previous item's
            // image while the new one loads.
            mImageVideo.setImageBitmap(null)
            ImageLoader.getInstance()
                .displayImage(imageUrl, mImageVideo, Utils.getDefaultImageOptions())
            mTxtVideoTitle.text = title ?: ""
            mTxtVideoDescription.text = description ?: ""


            // The only caller passes true, so on this path the favorite icon is always hidden and
            // its click listener removed.
            if (isLive) {
                mImageFavorite.visibility = View.GONE
                mImageFavorite.setOnClickListener(null)
            } else {
                mImageFavorite.isSelected = false
                mImageFavorite.visibility = View.VISIBLE
            }

        }

        fun setup(
            channel: PlayableItem
        ) {
            val loggedIn = EiPreferenceHelper.getInstance()
                .isLoggedIn
            val premium = EiPreferenceHelper.getInstance()
                .isPremium

            val thumb = channel.thumb
            val title = channel.title
            val description = channel.description


            // This is a default. The AUTHENTICATED, PUBLIC and SUBSCRIBER branches below overwrite
            // it, so it survives only for any other access level.
            if (!loggedIn || !premium) {
                mTxtPlaying.visibility = View.GONE
            } else {
                mTxtPlaying.visibility =
                    if (channelId == channel.itemId) View.VISIBLE else View.GONE
            }

            if (channel is ExhibitionModel) {
                mLiveLabel.visibility = View.VISIBLE
            } else {
                mLiveLabel.visibility = View.GONE
            }

            // Example: logged in but not premium, with the row's itemId equal to channelId.
            // AUTHENTICATED hides the lock and shows "playing". SUBSCRIBER shows a selected lock
            // and hides "playing". PUBLIC hides the lock and shows "playing".
            when (channel.access) {
                AccessLevelEnum.AUTHENTICATED -> {
                    mImageContentLocker.visibility =
                        if (!loggedIn) View.VISIBLE else View.GONE
                    mImageContentLocker.isSelected = !loggedIn
                    mTxtPlaying.visibility =
                        if (channelId == channel.itemId && loggedIn) View.VISIBLE else View.GONE
                }
                AccessLevelEnum.PUBLIC -> {
                    mImageContentLocker.visibility = View.GONE
                    mImageContentLocker.isSelected = false
                    mTxtPlaying.visibility =
                        if (channelId == channel.itemId) View.VISIBLE else View.GONE
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    mImageContentLocker.visibility = if (!premium) View.VISIBLE else View.GONE
                    mImageContentLocker.isSelected = !premium
                    mTxtPlaying.visibility =
                        if (channelId == channel.itemId && loggedIn && premium) View.VISIBLE else View.GONE
                }
                else -> {
                }
            }

            // The true argument does not depend on whether the channel is an ExhibitionModel, so
            // every row takes the favorite-hidden path.
            setup(title, description, thumb, true)


            itemView.setOnClickListener {
                // Find the previously selected item so it can be redrawn without the "playing" mark
                var index = -1
                // This finds the first row whose itemId equals the current channelId. The index
                // stays -1 if no row matches.
                for (playableItem in this@LiveAdapter.data) {
                    if (playableItem.itemId == channelId) {
                        index = this@LiveAdapter.data.indexOf(playableItem)
                        break
                    }
                }
                // channelId is updated before the notifications, because the rebinds they schedule
                // compare against it.
                channelId = channel.itemId!!
                callback.onChannelSelected(channel)
                // Example: if row 2 was playing and row 5 is tapped, both rows rebind, so row 2
                // loses the label and row 5 gains it. If row 2 is tapped again, index equals
                // position and only one notify is sent.
                if (index != -1) notifyItemChanged(index)
                // adapterPosition can be NO_POSITION, for example when the row has been removed
                // but the layout has not yet been recalculated, so that case is skipped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && position != index) notifyItemChanged(position)
            }
        }
    }
}
