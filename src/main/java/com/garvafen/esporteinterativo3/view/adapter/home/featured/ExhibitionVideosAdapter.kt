/*
 * Shows a list of playable items as live or scheduled rows, and reports taps through a
 * VideoSelectedListener. getItemViewType casts each item to ExhibitionModel and reads isLive().
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder passes
 * the item to that holder's setup. Both setup methods load or clear the thumbnail, set the title
 * and the click callback, and show a lock icon based on the item's access level and the login and
 * premium flags in EiPreferenceHelper.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayableItem

import java.util.ArrayList

/**
 * Both videos and listener are public vars, but setting videos does not call notifyDataSetChanged,
 * so the caller must do that after replacing the list.
 */
class ExhibitionVideosAdapter(var videos: ArrayList<PlayableItem>, var listener: VideoSelectedListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = videos.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The view type comes from getItemViewType, so a live item (id 0) gets
        // vh_scheduled_match_live and any other id gets vh_scheduled_match.
        return if (viewType == TYPE.LIVE.id)
            LiveViewHolder(
                    inflater.inflate(R.layout.vh_scheduled_match_live, viewGroup, false))
        else
            ScheduledViewHolder(
                    inflater.inflate(R.layout.vh_scheduled_match, viewGroup, false))
    }

    fun getVideo(position: Int): PlayableItem {
        return videos[position]
    }

    /**
     * The holder's class always matches the item at this position, because both are chosen from
     * the same getItemViewType result.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExhibitionVideosAdapter.LiveViewHolder)
            holder.setup(videos[position])
        else if (holder is ExhibitionVideosAdapter.ScheduledViewHolder)
            holder.setup(videos[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be an ExhibitionModel, because a PlayableItem of any other class makes
        // this cast throw ClassCastException.
        return if ((videos[position] as ExhibitionModel).isLive())
            TYPE.LIVE.id
        else
            TYPE.SCHEDULED.id
    }

    companion object {
        /**
         * The id values are what RecyclerView stores as view types, and onCreateViewHolder
         * compares only against LIVE's id.
         */
        enum class TYPE(val id: Int) {
            LIVE(0), SCHEDULED(1)
        }
    }

    /**
     * An inner class, so that the click handler can read the adapter's current listener.
     */
    inner class LiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setup(exhibitionModel: PlayableItem) {
            // When thumb is null or empty, no load is started and the image view is cleared.
            if (!TextUtils.isEmpty(exhibitionModel.thumb))
                // Picasso's into accepts the nullable view from this cast, so a layout without
                // img_video does not crash here.
                Picasso.with(itemView.context).load(exhibitionModel.thumb).into(itemView.findViewById<View>(R.id.img_video) as RoundedImageView?)
            else
                (itemView.findViewById<View>(R.id.img_video) as RoundedImageView?)?.let {
                    // Cancelling matters on a recycled row: a load still pending for the previous
                    // item would otherwise fill the cleared view later.
                    Picasso.with(itemView.context).cancelRequest(it)
                    it.setImageDrawable(null)
                }
            (itemView.findViewById<View>(R.id.description_layout) as LinearLayout).findViewById<TextView>(R.id.txt_titulo_video).text = exhibitionModel.title ?: ""

            // Each bind replaces the click listener, so a tap always reports this row's current
            // item together with the tapped view.
            itemView.setOnClickListener { view -> listener?.videoSelected(exhibitionModel, view) }

            val loggedIn = EiPreferenceHelper.getInstance().isLoggedIn
            val premium = EiPreferenceHelper.getInstance().isPremium

            // The lock drawable is set again on every bind, and the when below decides whether it
            // shows.
            itemView.findViewById<ImageView>(R.id.imageContentLocker)
                    .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_lock))
            // For example, an AUTHENTICATED item shown to a user who is logged in but not premium
            // hides the lock, while a SUBSCRIBER item shown to the same user shows it. Any other
            // access level keeps whatever visibility the recycled view already had.
            when (exhibitionModel.access) {
                AccessLevelEnum.PUBLIC -> {
                    itemView.findViewById<ImageView>(R.id.imageContentLocker).visibility = View.GONE
                }
                AccessLevelEnum.AUTHENTICATED -> {
                    itemView.findViewById<ImageView>(R.id.imageContentLocker).visibility = if (loggedIn) View.GONE else View.VISIBLE
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    itemView.findViewById<ImageView>(R.id.imageContentLocker).visibility = if (premium) View.GONE else View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Binds the same way as LiveViewHolder, and also fills the start date. Its lock view is a
     * RoundedImageView with the id imageLocker.
     */
    inner class ScheduledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setup(exhibitionModel: PlayableItem) {
            if (!TextUtils.isEmpty(exhibitionModel.thumb))
                Picasso.with(itemView.context).load(exhibitionModel.thumb).into(itemView.findViewById<View>(R.id.img_video) as RoundedImageView?)
            else
                (itemView.findViewById<View>(R.id.img_video) as RoundedImageView?)?.let {
                    Picasso.with(itemView.context).cancelRequest(it)
                    it.setImageDrawable(null)
                }
            (itemView.findViewById<View>(R.id.description_layout) as LinearLayout).findViewById<TextView>(R.id.txt_titulo_video).text = exhibitionModel.title ?: ""
            // This cast also requires an ExhibitionModel, and a null getStartAt() shows as empty
            // text.
            itemView.findViewById<LinearLayout>(R.id.description_layout).findViewById<TextView>(R.id.txtDateVideo).text = (exhibitionModel as ExhibitionModel).getStartAt() ?: ""

            itemView.setOnClickListener { view -> listener?.videoSelected(exhibitionModel, view) }

            val loggedIn = EiPreferenceHelper.getInstance().isLoggedIn
            val premium = EiPreferenceHelper.getInstance().isPremium

            itemView.findViewById<RoundedImageView>(R.id.imageLocker)
                    .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_lock))
            when (exhibitionModel.access) {
                AccessLevelEnum.PUBLIC -> {
                    itemView.findViewById<RoundedImageView>(R.id.imageLocker).visibility = View.GONE
                }
                AccessLevelEnum.AUTHENTICATED -> {
                    itemView.findViewById<RoundedImageView>(R.id.imageLocker).visibility = if (loggedIn) View.GONE else View.VISIBLE
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    itemView.findViewById<RoundedImageView>(R.id.imageLocker).visibility = if (premium) View.GONE else View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

}
