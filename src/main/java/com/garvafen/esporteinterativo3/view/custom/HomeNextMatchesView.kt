/*
 * Shows upcoming matches as a horizontally scrolling list. Construction inflates the container
 * layout, finds its RecyclerView and adds a horizontal item decoration once. Each update call then
 * builds a new adapter from the given matches and screen history and installs it with a fresh
 * horizontal layout manager.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration
import com.garvafen.esporteinterativo3.view.adapter.home.featured.NextGamesAdapter

class HomeNextMatchesView : FrameLayout {

    var recyclerView: RecyclerView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        inflate(context, R.layout.ui_container_next_games, this)
        recyclerView = findViewById(R.id.recyclerNextGames)
        // The decoration is added only at construction, so repeated update calls do not stack
        // extra decorations.
        recyclerView.addItemDecoration(HorizontaltemsDecoration())
    }

    fun update(matches: ArrayList<ChampionshipMatchesModel.Match>, screenHistory: ArrayList<String>) {

        // The adapter's two-argument click callback is an empty lambda, so item clicks produce no
        // action from this view.
        val adapter = NextGamesAdapter(matches, screenHistory ){_, _ ->  }

        // A new layout manager is created on every call rather than reused, so each update starts
        // the list from its first item.
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = mLayoutManager

        recyclerView.adapter = adapter
    }



}
