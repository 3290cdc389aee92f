/*
 * A two-tab switcher that inflates a fixed layout into itself and keeps one of its two tab views
 * selected. Each tab's click handler marks that tab selected, clears the other, and then calls the
 * optional listener. The listener is read at click time, so it can be set before or after
 * inflation. The only selection state is the views' own selected flag, which isFirstTabSelected
 * reads back.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garvafen.esporteinterativo3.R

class CustomTabLayout: FrameLayout {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var firstTab: View? = null
    private var secondTab: View? = null
    private var txtSecondTab: TextView? = null
    private var txtFirstTab: TextView? = null
    private var txtLiveQuantity: TextView? = null

    init {
        inflate(context, R.layout.ui_now_live_tabs, this)
        firstTab = findViewById(R.id.firstTab)
        secondTab = findViewById(R.id.secondTab)
        txtSecondTab = findViewById(R.id.txtSecondTab)
        txtFirstTab = findViewById(R.id.txtFirstTab)
        txtLiveQuantity = findViewById(R.id.txtLiveQuantity)

        // The first tab starts selected, and no listener callback fires for this initial state.
        firstTab?.isSelected = true

        // Clicking the tab that is already selected still calls the listener again.
        firstTab?.setOnClickListener {
            firstTab?.isSelected = true
            secondTab?.isSelected = false


            onTabSelectedListener?.onFistTabSelected()
        }

        secondTab?.setOnClickListener {
            firstTab?.isSelected = false
            secondTab?.isSelected = true


            onTabSelectedListener?.onSecondTabSelected()
        }

        // The live-count badge in the inflated layout is hidden here, and nothing in this class
        // shows it again.
        txtLiveQuantity?.visibility = View.GONE
    }

    /**
     * Returns false when no view with the first tab's id was found in the layout.
     */
    fun isFirstTabSelected(): Boolean {
        return firstTab?.isSelected ?: false
    }

    var onTabSelectedListener: OnTabSelectedListener? = null

    companion object{
        interface OnTabSelectedListener {
            fun onFistTabSelected()
            fun onSecondTabSelected()
        }
    }
}
