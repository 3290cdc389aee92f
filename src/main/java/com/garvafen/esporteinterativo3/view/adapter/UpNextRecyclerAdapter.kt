/*
 * Feeds a RecyclerView with an up-next list in which row 0 is a countdown card and every later row
 * is a plain suggestion card. getItemViewType picks the layout by position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the item to that holder's setup. Clicks
 * on any row, and the countdown row entering or leaving the window, are reported through the
 * optional Callback.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.widget.CircleProgressBar
import com.squareup.picasso.Picasso
import com.gardelio.core.domain.estadio.content.PlayableItem

/**
 * A null list is treated as empty. currentCountdown and currentProgress are fixed at construction,
 * and each bind of the countdown row shows them.
 */
class UpNextRecyclerAdapter(private val list: ArrayList<PlayableItem>?,
                            private val currentCountdown: String,
                            private val currentProgress: Float,
                            private val callback: Callback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {

        /**
         * The owner implements this. The attach and detach pair fires only for the countdown row,
         * so the owner can tell when that row is on screen.
         */
        interface Callback {
            fun onCounterViewAttachedToWindow()
            fun onCounterViewDetachedFromWindow()
            fun onRecyclerItemClicked(vod: PlayableItem)
        }

        /**
         * These are the view-type codes returned by getItemViewType, and any value other than
         * TYPE_COUNTER gets the default layout.
         */
        private const val TYPE_COUNTER = 1
        private const val TYPE_DEFAULT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_COUNTER) {
            CounterViewHolder(inflater.inflate(R.layout.vh_upnext, parent, false))
        } else {
            DefaultViewHolder(inflater.inflate(R.layout.vh_also_watch, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list getItemCount returns 0, so no binds happen and the let only guards the
        // reference.
        list?.let {
            when (holder) {
                is CounterViewHolder -> holder.setup(it[position])
                is DefaultViewHolder -> holder.setup(it[position], position)
            }
        }
    }

    /**
     * For example, a list of 4 gives positions 0 to 3: one countdown row and three default rows.
     */
    override fun getItemCount()= list?.size ?: 0

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CounterViewHolder) {
            callback?.onCounterViewAttachedToWindow()
        }

    }

    /**
     * This mirrors the attach hook: the callback is skipped for default rows and when callback is
     * null.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CounterViewHolder) {
            callback?.onCounterViewDetachedFromWindow()
        }
    }

    // Only the first item shows the countdown
    override fun getItemViewType(position: Int) =
        if (position == 0) {
            TYPE_COUNTER
        } else {
            TYPE_DEFAULT
        }

    /**
     * Holds the views of the countdown layout, looked up once when the holder is created.
     */
    inner class CounterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtCountdown: TextView = itemView.findViewById(R.id.countDown)
        private val imgThumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        private val circularProgressbar: CircleProgressBar = itemView.findViewById(R.id.circularProgressbar)
        private val txtVodTitle: TextView = itemView.findViewById(R.id.vodTitle)
        private val txtVodSubTitle: TextView = itemView.findViewById(R.id.vodSubTitle)

        fun setup(vod: PlayableItem) {
            // Each bind restores the constructor's countdown text and progress, so a recycled
            // holder drops values set by an earlier update call.
            update(currentCountdown, currentProgress)
            Picasso.with(itemView.context)
                .load(vod.thumb)
                .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.thumb_placeholder))
                .into(imgThumbnail)

            // A null title or description becomes an empty string, so a recycled row never keeps
            // text from the item bound before.
            txtVodTitle.text = vod.title ?: ""
            txtVodSubTitle.text = vod.description ?: ""

            // The listener is replaced on every bind, so a click reports the item now shown in
            // this row.
            itemView.setOnClickListener {
                callback?.onRecyclerItemClicked(vod)
            }
        }

        /**
         * A caller holding this holder can refresh the countdown text and ring without rebinding
         * the whole row.
         */
        fun update(value: String, progress: Float) {
            txtCountdown.text = value
            circularProgressbar.setProgress(progress)
        }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleAlsoWatch: TextView = itemView.findViewById(R.id.titleAlsoWatch)
        private val imageVideoAlsoWatch: ImageView = itemView.findViewById(R.id.imageVideoAlsoWatch)
        private val txtVodTitle: TextView = itemView.findViewById(R.id.vodTitle)
        private val txtVodSubTitle: TextView = itemView.findViewById(R.id.vodSubTitle)

        fun setup(vod: PlayableItem, position: Int) {
            // Section title is shown only above the first default item
            if (position > 1) {
                titleAlsoWatch.visibility = View.INVISIBLE
            } else {
                titleAlsoWatch.visibility = View.VISIBLE
            }

            Picasso.with(itemView.context)
                .load(vod.thumb)
                .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.thumb_placeholder))
                .into(imageVideoAlsoWatch)

            txtVodTitle.text = vod.title ?: ""
            txtVodSubTitle.text = vod.description ?: ""

            itemView.setOnClickListener {
                callback?.onRecyclerItemClicked(vod)
            }
        }

    }
}
