/*
 * Shows VOD videos in a list whose first one or two rows use special layouts, depending on whether
 * the current video has ended. getItemViewType picks each row's type from its position and
 * vodHasEnded, and onCreateViewHolder inflates the matching layout. onBindViewHolder binds the
 * video and sends every row's click to the listener. setSource and setVideoHasEnded both redraw
 * the whole list, so the types are recomputed.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.gardelio.core.domain.VODVideoModel

class UpNextAdapterold(private var source: List<VODVideoModel>, private val listener:OnUpNextListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var UPNEXT_TYPE = 0
    private var WATCH_NOW_TYPE = 1
    private var DEFAULT_TYPE = 2
    var vodHasEnded:Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            UPNEXT_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.vh_upnext, parent, false)
                UpNextViewHolder(view)
            }
            WATCH_NOW_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.vh_also_watch, parent, false)
                WatchNowViewHolder(view)
            }
            DEFAULT_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.vh_default_vod, parent, false)
                DefaultVODViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.vh_default_vod, parent, false)
                DefaultVODViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return source.size
    }

    /**
     * Only watch-now and default holders are bound to video data; the up-next holder only gets the
     * click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WatchNowViewHolder) {
            holder.setup(source[position])
        }
        when(holder){
            is DefaultVODViewHolder -> {
                holder.setup(source[position])
            }
        }

        holder.itemView.setOnClickListener {
            listener.onItemClick(source[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With vodHasEnded true, position 0 is up-next, 1 is watch-now, and 2 onward are default;
        // with it false, positions 0 and 1 are both watch-now.
        return when{
            vodHasEnded && position == 0 -> UPNEXT_TYPE
            (!vodHasEnded && position == 0) || (position == 1) -> WATCH_NOW_TYPE
            else -> return DEFAULT_TYPE
        }

    }

    fun setSource(newSource: List<VODVideoModel>) {
        source = newSource
        notifyDataSetChanged()
    }

    /**
     * A full redraw is needed because the flag changes the type of the first row.
     */
    fun setVideoHasEnded(hasEnded:Boolean){
        this.vodHasEnded = hasEnded
        notifyDataSetChanged()
    }

    interface OnUpNextListener {
        fun onItemClick(vod: VODVideoModel)
    }
}
