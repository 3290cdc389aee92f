/*
 * A two-tab switcher for videos whose second tab's label and count badge show how many live
 * channels there are. The constructor inflates the layout and sets click handlers. Each handler
 * sets the selected flags of both tabs and then calls the optional listener. Separately, update
 * counts the non-playout items in a channel list and rewrites the second tab's text and badge.
 * Update never touches the selected flags, so it can be called any number of times without
 * changing which tab is selected.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garvafen.esporteinterativo3.R
import com.gardelio.core.domain.estadio.content.PlayableItem

class CustomVideosTabsLayout : FrameLayout {

    var firstTab : View
    var secondTab : View
    var txtSecondTab: TextView
    var txtLiveQuantity: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        inflate(context, R.layout.ui_videos_tabs, this)
        firstTab = findViewById(R.id.firstTab)
        secondTab = findViewById(R.id.secondTab)
        txtSecondTab = findViewById(R.id.txtSecondTab)
        txtLiveQuantity = findViewById(R.id.txtLiveQuantity)

        // The first tab starts selected, and the listener is not notified of this initial state.
        firstTab.isSelected = true

        firstTab.setOnClickListener {
            firstTab.isSelected = true
            secondTab.isSelected = false

            listener?.onFistTabSelected()
        }

        secondTab.setOnClickListener {
            firstTab.isSelected = false
            secondTab.isSelected = true

            listener?.onSecondTabSelected()
        }

    }

    /**
     * A null or empty list leaves the count at zero; otherwise each item whose isPlayout() returns
     * false adds one.
     */
    fun update( channels: ArrayList<PlayableItem>? ){
        var channelsTotal = 0
        if( !channels.isNullOrEmpty() ){
            for (item in channels){
                if( !item.isPlayout() ){
                    channelsTotal++
                }
            }
        }

        // For example, three items with one playout give 2: the badge shows "2" and becomes
        // visible, and the tab reads the live string. A count of 0 hides the badge and uses the
        // watch-now string instead.
        val channelsName = if ( channelsTotal > 0 ){
            txtLiveQuantity.text = channelsTotal.toString()
            txtLiveQuantity.visibility = View.VISIBLE
            context.getString(R.string.live)
        }else{
            txtLiveQuantity.visibility = View.GONE
            context.getString(R.string.watch_now)
        }


        txtSecondTab.text = channelsName
    }

    /**
     * Read only inside the click handlers, so replacing it affects the next click.
     */
    var listener: OnTabSelectedListener? = null
    fun isFirstTabSelected(): Boolean {
        return firstTab.isSelected
    }


    companion object {
        interface OnTabSelectedListener {
            fun onFistTabSelected()
            fun onSecondTabSelected()
        }
    }
}
