/*
 * Lists the user's favorite videos. FavoritesViewModel supplies them through one LiveData for
 * lists and one for errors. Each load, each result and each error first hides the list, loading
 * and error layouts, then shows exactly one of them. A load runs on every resume and on each tap
 * of the error layout. Tapping an item opens the VOD screen if its access level allows it, and
 * removal is handed to the view model. The screen history received in the intent is extended with
 * this screen's name and passed on to VODActivity.
 */
package com.garvafen.esporteinterativo3.view.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.ActivityFavoritesBinding
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.decoration.NewVideosDecoration
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.adapter.FavoritesAdapter
import com.garvafen.esporteinterativo3.view.vod.VODActivity
import com.gardelio.core.domain.FavoriteVideoModel
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import timber.log.Timber

class FavoritesActivity : BaseActivity(), FavoritesAdapter.Callback {

    companion object {
        /**
         * Passed to setCurrentScreen and appended to the screen history.
         */
        private const val screenName = "Meus Vídeos"
        private const val SIGN_UP_REQUEST_CODE = 100
        /**
         * The history goes under the "SCREENS_HISTORY" extra that onCreate reads back; null is
         * allowed.
         */
        fun getIntent(context: Context, screenHistory: ArrayList<String>?): Intent {
            val intent = Intent(context, FavoritesActivity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }
    }

    /**
     * Created by the first successful load and reused for every later list.
     */
    private var adapter: FavoritesAdapter? = null
    private var screenHistory: ArrayList<String>? = null

    private lateinit var binding: ActivityFavoritesBinding
    private lateinit var viewModel: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavoritesBinding.inflate(layoutInflater)
        // ViewModelProviders keeps the same view model across configuration changes, so the
        // observers below attach to the existing LiveData.
        viewModel = ViewModelProviders.of(this).get(FavoritesViewModel::class.java)
        setContentView(binding.root)

        setupToolbar()

        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        // setCurrentScreen receives the history as it came in, before this screen's name is added.
        setCurrentScreen(screenHistory, screenName)

        // A missing extra becomes an empty list so this screen's name can still be recorded.
        if (screenHistory == null) {
            screenHistory = arrayListOf()
        }
        screenHistory?.add(screenName)

        viewModel.liveData.observe(this) {
            onLoaded(it)
        }
        viewModel.errorLiveData.observe(this) {
            onError(it)
        }

        binding.recyclerView.addItemDecoration(NewVideosDecoration())
        // Tapping the error layout retries the load.
        binding.errorLayout.setOnClickListener {
            load()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate and again each time the user returns, so the
        // list is fetched anew every time.
        load()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.favorites_title)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_expand_more)
        }
    }

    private fun load() {
        resetLayout()
        // The spinner stays until the view model posts either a list or an error.
        binding.loadingLayout.root.visibility = View.VISIBLE
        viewModel.load()
    }

    private fun resetLayout() {
        binding.recyclerView.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
    }

    private fun onLoaded(list: ArrayList<FavoriteVideoModel>) {
        resetLayout()
        // The first list creates the adapter and layout manager; later lists go to onNewData on
        // the same adapter.
        if (adapter == null) {
            adapter = FavoritesAdapter(list, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.onNewData(list)
        }
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        resetLayout()
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // Back goes through closeActivity, so the slide-down animation runs.
        closeActivity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        // Only the toolbar's home button is handled; all other items return false.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            handled = true
        }
        return handled
    }

    private fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onItemClick(favorite: FavoriteVideoModel) {
        val isLoggedIn = EiPreferenceHelper.getInstance(this).isLoggedIn()
        val isPremium = EiPreferenceHelper.getInstance().isPremium()

        // A tap does nothing on an AUTHENTICATED item when the user is logged out, or on a
        // SUBSCRIBER item without premium.
        when (favorite.access) {
            AccessLevelEnum.PUBLIC -> {
                openVod(favorite)
            }
            AccessLevelEnum.AUTHENTICATED -> {
                if (isLoggedIn) {
                    openVod(favorite)
                }
            }
            AccessLevelEnum.SUBSCRIBER -> {
                if (isPremium) {
                    openVod(favorite)
                }
            }
        }
    }

    override fun onRemoveFavorite(favorite: FavoriteVideoModel) {
        // The view model does not post a new list after deleting, so liveData keeps the item until
        // the next load.
        viewModel.removeFavorite(favorite)
    }


    private fun openVod(favorite: FavoriteVideoModel) {
        // The history passed on includes this screen's name.
        startActivity(VODActivity.getIntentFromSearchLink(this, favorite.id, screenHistory))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
