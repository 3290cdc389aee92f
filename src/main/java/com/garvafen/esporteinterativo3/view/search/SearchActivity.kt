/*
 * Runs the search screen: each text change in the search view goes to SearchViewModel, and every
 * SearchUiState it publishes decides which of the error, empty-state, result list and loading
 * views are shown. Results reach the list through a VideosAdapter wrapped in a LoadMoreAdapter.
 * The wrapper is built on the first non-empty result and fed new data afterwards, and its
 * load-more callback asks the view model for the next page. A screen history read from the
 * launching intent gets this screen's name appended and is passed on to VODActivity when a video
 * is opened.
 */
package com.garvafen.esporteinterativo3.view.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.ActivitySearchBinding
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.decoration.NewVideosDecoration
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.adapter.LoadMoreAdapter
import com.garvafen.esporteinterativo3.view.adapter.VideosAdapter
import com.garvafen.esporteinterativo3.view.vod.VODActivity
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.VODModel

class SearchActivity : BaseActivity(), SearchView.OnQueryTextListener, VideosAdapter.OnItemClickListener {

    private lateinit var binding: ActivitySearchBinding
    private lateinit var viewModel: SearchViewModel
    /**
     * Names of earlier screens from the SCREENS_HISTORY extra; after onCreate it is never null and
     * ends with this screen's name.
     */
    private var screenHistory: ArrayList<String>? = null
    private var videosAdapter: VideosAdapter? = null
    /**
     * Stays null until the first non-empty result, which is how onStateChanged knows to build both
     * adapters and attach them to the list.
     */
    private var loadMoreAdapter: LoadMoreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

        setContentView(binding.root)

        setupToolbar()
        setupSearchView()

        // setCurrentScreen gets the history as it arrived, before this screen's own name is added
        // below.
        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        setCurrentScreen(screenHistory, screenName)

        //Add current to history to use it when push new screen
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }

        screenHistory?.add(screenName)

        // LiveData hands over its current value once the activity is active, so the default state
        // is rendered first and shows the initial empty-state text.
        viewModel.stateLiveData.observe(this, Observer { state -> onStateChanged(state) })

        binding.recyclerView.addItemDecoration(NewVideosDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun setupSearchView() {
        (getSystemService(Context.SEARCH_SERVICE) as SearchManager?)?.let {
            binding.searchView.setSearchableInfo(it.getSearchableInfo(componentName))
        }

        // The text field is found by the support library's internal id so its keyboard can be set
        // to plain text with sentence capitalisation.
        binding.searchView.findViewById<EditText>(R.id.search_src_text)?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        binding.searchView.apply {
            setOnQueryTextListener(this@SearchActivity)
            requestFocus()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only a non-empty query from a search intent is copied into the search view, and only
        // when it differs from the current text.
        if (intent != null && Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            if (!query.isNullOrEmpty()) {
                if (binding.searchView.query != query) {
                    binding.searchView.setQuery(query, false)
                }
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Every keystroke is forwarded, including clearing the field; the view model debounces the
     * text and treats empty text as a reset.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        viewModel.onQueryTextChange(query)
        return true
    }

    /**
     * Each view's visibility comes from the flags on its own. The default state has null content
     * and no error, so it shows the initial text and hides the list. An empty result shows the
     * empty text instead. An error hides both the empty layout and the list whatever content
     * holds.
     */
    private fun onStateChanged(state: SearchUiState) {
        //Error
        binding.errorLayout.visibility = if (state.error) View.VISIBLE else View.GONE
        // The view model ignores retry while the query is empty.
        binding.errorLayout.setOnClickListener { viewModel.retry() }

        //Empty state
        binding.emptyStateLayout.visibility = if ((state.content == null || state.content.isEmpty()) && !state.error) View.VISIBLE else View.GONE
        binding.txtEmptyState.text = when {
            state.content == null -> getString(R.string.search_video_initial_state_text)
            state.content.isEmpty() -> getString(R.string.search_video_empty_state_text)
            else -> ""
        }

        //Content
        if (!state.loading && !state.error && !state.content.isNullOrEmpty()) {
            if (loadMoreAdapter == null) {
                videosAdapter = VideosAdapter(state.content, this)
                loadMoreAdapter = LoadMoreAdapter(videosAdapter) { viewModel.loadMore() }
                binding.recyclerView.adapter = loadMoreAdapter
            } else {
                // Later states reuse both adapters: the new list goes to VideosAdapter, which is
                // set on the wrapper again.
                videosAdapter?.onNewData(state.content)
                loadMoreAdapter?.setAdapter(videosAdapter)
            }

            // loadMore is true when the last response carried a next link.
            if (state.loadMore) {
                loadMoreAdapter?.allowLoadingMore()
            } else {
                loadMoreAdapter?.noMoreItems()
            }

            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }

        //Loading
        binding.loadingLayout.root.visibility = if (state.loading) View.VISIBLE else View.GONE
    }

    override fun onItemClick(vod: VODModel) {
        val isLoggedIn = EiPreferenceHelper.getInstance(this).isLoggedIn()
        val isPremium = EiPreferenceHelper.getInstance().isPremium()
        // Public videos always open, authenticated ones only when logged in and subscriber ones
        // only for premium users. Other access levels and refused clicks do nothing.
        when (vod.access) {
            AccessLevelEnum.PUBLIC -> {
                openVod(vod)
            }
            AccessLevelEnum.AUTHENTICATED -> {
                if (isLoggedIn) {
                    openVod(vod)
                }
            }
            AccessLevelEnum.SUBSCRIBER -> {
                if (isPremium) {
                    openVod(vod)
                }
            }
            else -> {
            }
        }
    }

    private fun openVod(vod: VODModel) {
        startActivity(VODActivity.getIntentFromSearchLink(this@SearchActivity, vod.id, screenHistory))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        videosAdapter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val SIGN_UP_REQUEST_CODE = 100
        private const val screenName: String = "BUSCA"

        /**
         * A null history is accepted; onCreate then starts a new list.
         */
        fun getIntent(context: Context, screenHistory: ArrayList<String>?): Intent {
            return Intent(context, SearchActivity::class.java).apply {
                putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            }
        }
    }
}
