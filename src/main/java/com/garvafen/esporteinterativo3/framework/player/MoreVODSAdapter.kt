/*
 * A RecyclerView adapter that shows a list of playable items as rows built from a single layout,
 * with the section title visible only on the first row. onCreateViewHolder always builds a
 * DefaultViewHolder, and onBindViewHolder hands that holder the item and its position. The
 * holder's setup loads the thumbnail with Picasso, fills the title and description, and routes row
 * taps to the optional callback. A null list counts as empty and binds nothing.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.squareup.picasso.Picasso
import com.gardelio.core.domain.estadio.content.PlayableItem

/**
 * Adapter class for handling display of PlayableItems for the MoreVODS section in the Player.
 *
 *
 * @param vods
 * @param callback
 */
class MoreVODSAdapter(
    private val vods: ArrayList<PlayableItem>?,
    private val callback: Callback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The only view type, returned for every position; onCreateViewHolder does not look at it.
         */
        private const val TYPE_DEFAULT = 2

        /**
         * Receives the item of a tapped row; because the adapter holds it as nullable, a null
         * callback makes taps do nothing.
         */
        interface Callback {

            fun onRecyclerItemClicked(vod: PlayableItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return DefaultViewHolder(inflater.inflate(R.layout.vh_also_watch, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list there is nothing to bind; getItemCount reports 0 in that case.
        val vods = vods ?: return

        when (holder) {
            is DefaultViewHolder -> {
                // Holders of any other type are left untouched.
                return holder.setup(vods[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return vods?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_DEFAULT
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The `!!` makes construction throw if the layout lacks this view; the image view below is
         * not asserted the same way.
         */
        private val titleAlsoWatch = itemView.findViewById<TextView>(R.id.titleAlsoWatch)!!

        private val imageVideoAlsoWatch = itemView.findViewById<ImageView>(R.id.imageVideoAlsoWatch)

        private val txtVodTitle = itemView.findViewById<TextView>(R.id.vodTitle)!!

        private val txtVodSubTitle = itemView.findViewById<TextView>(R.id.vodSubTitle)!!

        fun setup(vod: PlayableItem, position: Int) {
            // Show MoreVODS section header if the item is the first one
            if (position > 0) {
                // INVISIBLE rather than GONE keeps the title's space, so later rows keep the same
                // layout as the first.
                titleAlsoWatch.visibility = View.INVISIBLE
            } else {
                titleAlsoWatch.visibility = View.VISIBLE
            }

            // The placeholder drawable shows until the thumbnail finishes loading.
            Picasso.with(itemView.context)
                .load(vod.thumb)
                .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.thumb_placeholder))
                .into(imageVideoAlsoWatch)

            // A null title or description becomes empty text, which also clears text left over
            // from a recycled row.
            txtVodTitle.text = vod.title ?: ""
            txtVodSubTitle.text = vod.description ?: ""

            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                // Notifies the callback of the clicked item
                callback?.onRecyclerItemClicked(vod)
            }
        }
    }
}
