/*
 * Shows video categories in a two-column grid loaded through VideoCategoriesViewModel, switching
 * between loading, error and content layouts. Each fragment appends "Vídeos" to its own copy of
 * the screen-history list and passes that list on to search, favorites and category screens.
 * onCreateView registers the observers before calling load, and tapping the error layout retries.
 * A category tap sends an analytics event and opens CategoryVideosActivity with the chosen model.
 */
package com.garvafen.esporteinterativo3.view.videos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.FragmentVideoCategoriesBinding
import com.garvafen.esporteinterativo3.utils.decoration.CategoriesDecoration
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity
import com.garvafen.esporteinterativo3.view.favorites.FavoritesActivity
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment
import com.garvafen.esporteinterativo3.view.fragment.home.videos.CategoryViewHolder
import com.garvafen.esporteinterativo3.view.fragment.home.videos.NewVideosAreaAdapter
import com.garvafen.esporteinterativo3.view.search.SearchActivity
import com.gardelio.core.domain.estadio.content.CategoryNewModel

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import timber.log.Timber

class VideoCategoriesFragment : BaseFragment(), CategoryViewHolder.onTap {
    private lateinit var viewModel: VideoCategoriesViewModel
    private lateinit var binding: FragmentVideoCategoriesBinding
    private var screenHistory: ArrayList<String>? = null
    private var videosAreaAdapter: NewVideosAreaAdapter? = null

    companion object {
        interface Callback {
            fun onBack()
        }

        /**
         * Stores the history under SCREENS_HISTORY, the key onCreate reads back; a null list is
         * stored as null.
         */
        @JvmStatic
        fun newInstance(screenHistory: ArrayList<String>?): VideoCategoriesFragment =
            VideoCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("SCREENS_HISTORY", screenHistory)
                }
            }

        private const val SCREEN_NAME = "Vídeos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        arguments?.let {
            // Copies the list so adding this screen's name leaves the caller's list unchanged.
            screenHistory = it.getStringArrayList("SCREENS_HISTORY")?.let { list -> ArrayList(list) }
        }

        // Records the screen with the history as received, before this screen's own name is added.
        setCurrentScreen(screenHistory, SCREEN_NAME)

        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        // From here screenHistory is non-null and ends with this screen, e.g. ["A"] becomes ["A",
        // "Vídeos"], and a missing list becomes ["Vídeos"].
        screenHistory!!.add(SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoCategoriesBinding.inflate(layoutInflater)

        viewModel = ViewModelProviders.of(this)[VideoCategoriesViewModel::class.java]

        // Tied to the view's lifecycle, so a recreated view registers fresh observers and old ones
        // stop touching the old binding.
        viewModel.liveData.observe(viewLifecycleOwner) {
            onLoaded(it)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            onError(it)
        }

        binding.recyclerCategories.addItemDecoration(
            CategoriesDecoration()
        )

        // Tapping the error layout retries the whole load.
        binding.errorLayout.root.setOnClickListener {
            load()
        }

        // Runs on every view creation, so coming back to the fragment with a new view reloads the
        // categories.
        load()

        return binding.root
    }

    private fun load() {
        // Shows loading and hides error first; onLoaded or onError later hides the loading layout.
        binding.loadingLayout.root.visibility = View.VISIBLE
        binding.errorLayout.root.visibility = View.GONE

        viewModel.loadCategories()
    }

    private fun onLoaded(categories: List<CategoryNewModel>) {
        // A fresh layout manager and adapter are built for each result, so a retry replaces the
        // grid rather than adding to it.
        val gridLayoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerCategories.layoutManager = gridLayoutManager

        videosAreaAdapter = NewVideosAreaAdapter(categories, this)
        binding.recyclerCategories.adapter = videosAreaAdapter

        binding.loadingLayout.root.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)

        binding.loadingLayout.root.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE

        // An expired-session error also opens the expired dialog on top of the error layout.
        if (ErrorUtils.isExpiredCode(throwable))
            AlertUtil.showExpiredDialog(activity)
    }

    override fun onPause() {
        super.onPause()

        // Hiding the keyboard needs both the activity, for the input service, and the view, for
        // its window token.
        activity?.let {
            view?.let { view ->
                val inputMethodManager =
                    activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added elsewhere so only the menu_videos items appear.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_videos, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Returning true marks the item as handled even when there is no context to start the
            // activity.
            item.itemId == R.id.action_search -> {

                context?.let {
                    startActivity(SearchActivity.getIntent(it, screenHistory))
                }
                return true
            }
            item.itemId == R.id.action_favorites -> {
                context?.let {

                    startActivity(FavoritesActivity.getIntent(it, screenHistory))

                    // Favorites slides up while the current screen stays in place.
                    activity?.overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }

                return true
            }
        }

        // Other items return false so other handlers can still process them.
        return false
    }

    /**
     * A null model does nothing; otherwise the event is sent before the activity starts, and the
     * history passed on already ends with "Vídeos".
     */
    override fun onCategoryTapListener(categoryModel: CategoryNewModel?) {
        categoryModel?.let {
            AnalyticsEventsHelper.sendCategorySelectedEvent(
                activity,
                mFirebaseAnalytics,
                it.id,
                "categoria"
            )
            val intent = Intent(activity, CategoryVideosActivity::class.java)
            intent.putExtra("CATEGORY_MODEL", it)
            intent.putStringArrayListExtra(
                "SCREENS_HISTORY",
                screenHistory
            )
            startActivity(intent)
        }
    }
}
