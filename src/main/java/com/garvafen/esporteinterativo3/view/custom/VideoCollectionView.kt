/*
 * Shows a titled horizontal row of playable items and hides itself when there is nothing to show.
 * Which setup overload is called decides the adapter. The layout, the horizontal layout manager
 * and an item decoration are set up once when the view is built. Each setup call then sets the
 * title and either installs a fresh adapter or, for live channels, updates the adapter already
 * attached.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration
import com.garvafen.esporteinterativo3.view.adapter.HomeLiveCollectionAdapter
import com.garvafen.esporteinterativo3.view.adapter.home.featured.ExhibitionVideosAdapter
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeLiveAdapter
import com.garvafen.esporteinterativo3.view.adapter.home.featured.SquareVideosAdapter
import com.gardelio.core.domain.estadio.content.PlayableItem

class VideoCollectionView : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val recycler: RecyclerView
    private val title: TextView
    private var channelAdapter: HomeLiveAdapter? = null

    /**
     * With only secondary constructors, this block runs inside whichever constructor is used,
     * after its super call, so both paths get the same row setup.
     */
    init {
        inflate(context, R.layout.video_collection_view, this)
        recycler = findViewById(R.id.recyclerView)
        title = findViewById(R.id.title)
        recycler.addItemDecoration(HorizontaltemsDecoration())
        // Shortens item change animations to 5 ms, so content refreshes do not visibly fade.
        recycler.itemAnimator?.changeDuration = 5
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.isFocusable = false
    }

    /**
     * Differs from the next overload only in argument order: title, listener, videos builds a
     * SquareVideosAdapter, while title, videos, listener builds an ExhibitionVideosAdapter. A null
     * or empty list sets GONE and leaves any earlier adapter attached.
     */
    fun setup(@StringRes titleResource: Int, listener: VideoSelectedListener, videos: ArrayList<PlayableItem>?) {
        title.text = context.getText(titleResource)
        if (videos != null && videos.size > 0) {
            recycler.adapter = SquareVideosAdapter(videos, listener)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun setup(@StringRes titleResource: Int, videos: ArrayList<PlayableItem>, listener: VideoSelectedListener) {
        title.text = context.getText(titleResource)
        if (videos.size > 0) {
            recycler.adapter = ExhibitionVideosAdapter(videos, listener)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun setup(title: String?, videos: ArrayList<PlayableItem>?, listener: VideoSelectedListener) {
        // A null title shows as blank text rather than hiding the row, because only the video list
        // decides visibility.
        this.title.text = title ?: ""
        if (videos != null && videos.size > 0) {
            recycler.adapter = SquareVideosAdapter(videos, listener)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun setup(@StringRes titleResource: Int, channels : java.util.ArrayList<PlayableItem>, callback: HomeLiveCollectionAdapter.Companion.Callback) {
        title.text = context.getText(titleResource)
        if (channels.isNotEmpty()) {
            // A null adapter passes the nullable cast and gets a new live adapter. An adapter
            // already set must be a HomeLiveCollectionAdapter, or the cast throws
            // ClassCastException; when it is, update swaps in the new channels and keeps the same
            // adapter.
            if(recycler.adapter as HomeLiveCollectionAdapter? == null){
                recycler.adapter = HomeLiveCollectionAdapter(channels, callback)
            } else {
                (recycler.adapter as HomeLiveCollectionAdapter).update(channels)
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
