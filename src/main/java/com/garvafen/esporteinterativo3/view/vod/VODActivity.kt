/*
 * Plays one on-demand or live item and lists related videos below it, choosing how to load them
 * from the screen that launched it. The companion factories put a source tag, an item id and
 * source-specific extras into the Intent. onCreate checks those extras, then load asks
 * VODViewModel for content, and the observers on contentLiveData and errorContentLiveData pass
 * results to onVideoLoaded and onError. onVideoLoaded stores the item, the up-next list and the
 * playout/live list, fills in the text, rebuilds the tabs and list, and starts the player from
 * BaseVideoActivity. Picking a list entry either switches live content in place or reloads an
 * on-demand video through the view model, and itemId is kept current so a recreated screen reopens
 * the item last loaded.
 */
package com.garvafen.esporteinterativo3.view.vod

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.ActivityVodBinding
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.decoration.VodVideosDecoration
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODVideosAdapter
import com.garvafen.esporteinterativo3.view.base.BaseVideoActivity
import com.garvafen.esporteinterativo3.view.custom.CustomVideosTabsLayout
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.domain.estadio.content.PlayoutModel
import timber.log.Timber

class VODActivity : BaseVideoActivity(), CustomVideosTabsLayout.Companion.OnTabSelectedListener,
    VODVideosAdapter.OnItemClickListener {

    companion object {

        /**
         * Source tag stored under FROM_KEY. load and changePlayableItem use it to pick a view
         * model setup overload, and only Home also requires a category id.
         */
        enum class VodFrom {
            Deeplink, Home, Categories, Search
        }

        private const val screenName = "VOD"

        private const val SIGN_UP_REQUEST_CODE = 100

        private const val FROM_KEY = "FROM_KEY"
        private const val PLAYABLE_ITEM_ID_KEY = "PLAYABLE_ITEM_ID_KEY"
        private const val CATEGORY_ID_KEY = "CATEGORY_ID_KEY"
        /**
         * The related-videos list travels as a Serializable extra under this key. onCreate reads
         * it back with getSerializableExtra and uses an empty list when it is absent.
         */
        private const val MORE_VIDEOS_FROM_CATEGORY_KEY = "MORE_VIDEOS_KEY"

        fun getIntentFromDeepLink(
            context: Context,
            playableItemId: String,
            screenHistory: ArrayList<String>?,
        ) : Intent {
            val intent = Intent(context, VODActivity::class.java)
            // Deep links carry only the item id, so the view model is set up from that id alone.
            intent.putExtra(FROM_KEY, VodFrom.Deeplink)
            intent.putExtra(PLAYABLE_ITEM_ID_KEY, playableItemId)
            // The history is forwarded under the literal key that onCreate reads back, and it may
            // be null.
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }

        fun getIntentFromHome(
            context: Context,
            playableItemId: String,
            categoryId: String,
            screenHistory: ArrayList<String>?,
        ) : Intent {
            val intent = Intent(context, VODActivity::class.java)
            intent.putExtra(FROM_KEY, VodFrom.Home)
            intent.putExtra(PLAYABLE_ITEM_ID_KEY, playableItemId)
            // onCreate finishes the screen when a Home launch has a null or empty category id.
            intent.putExtra(CATEGORY_ID_KEY, categoryId)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }

        fun getIntentFromCategories(
            context: Context,
            playableItemId: String,
            moreVideosFomCategory: ArrayList<PlayableItem>,
            screenHistory: ArrayList<String>?,
        ) : Intent {
            val intent = Intent(context, VODActivity::class.java)
            intent.putExtra(FROM_KEY, VodFrom.Categories)
            intent.putExtra(PLAYABLE_ITEM_ID_KEY, playableItemId)
            intent.putExtra(MORE_VIDEOS_FROM_CATEGORY_KEY, moreVideosFomCategory)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }

        fun getIntentFromSearchLink(
            context: Context,
            playableItemId: String,
            screenHistory: ArrayList<String>?,
        ) : Intent {
            val intent = Intent(context, VODActivity::class.java)
            intent.putExtra(FROM_KEY, VodFrom.Search)
            intent.putExtra(PLAYABLE_ITEM_ID_KEY, playableItemId)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            return intent
        }
    }

    private lateinit var binding: ActivityVodBinding

    private lateinit var viewModel: VODViewModel

    private lateinit var from: VodFrom

    private var categoryId: String? = null

    private var screenHistory: ArrayList<String>? = null

    /**
     * Id of the item to load. It starts from saved state or the Intent, follows each loaded item
     * in onVideoLoaded, and is the value onSaveInstanceState stores.
     */
    private lateinit var itemId: String

    /**
     * Item currently shown and shared. It is null while a VOD switch reloads, so the share action
     * does nothing until onVideoLoaded sets it again.
     */
    private var playableItem: PlayableItem? = null

    /**
     * The up-next list goes to both the player adapter and the list adapter, and each load
     * replaces it wholesale.
     */
    private var moreVideos = ArrayList<PlayableItem>()
    private var playOutsAndLiveVideos = ArrayList<PlayableItem>()

    private var moreVideosFromCategory = ArrayList<PlayableItem>()

    /**
     * Created on the first updateTabs call and reused afterwards, so the RecyclerView gets only
     * one adapter and one decoration.
     */
    private var adapter: VODVideosAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVodBinding.inflate(layoutInflater)
        binding.root.keepScreenOn = true
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        shareVideo = true

        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        // setCurrentScreen gets the history as received. Only after that call is a missing list
        // replaced by an empty one and this screen's name appended.
        setCurrentScreen(screenHistory, screenName)

        if (screenHistory == null) screenHistory = arrayListOf()
        screenHistory?.add(screenName)

        // The source always comes from the Intent, but the item id prefers saved state. After
        // recreation the screen therefore reloads the item last loaded, for example a video picked
        // from the list, rather than the one it was launched with.
        val from = intent.getSerializableExtra(FROM_KEY) as VodFrom?
        val playableItemId = if (savedInstanceState != null) {
            savedInstanceState.getString(PLAYABLE_ITEM_ID_KEY)
        } else {
            intent.getStringExtra(PLAYABLE_ITEM_ID_KEY)
        }

        // A missing source or id ends the screen through the overridden finish, which may restart
        // the home screen.
        if (from == null || playableItemId == null) {
            finish()
            return
        }

        categoryId = intent.getStringExtra(CATEGORY_ID_KEY)
        if (from == VodFrom.Home) {
            if (categoryId.isNullOrEmpty()) {
                finish()
                return
            }
        }

        this.from = from
        this.itemId = playableItemId

        // Unchecked cast. A null extra, as with every source other than Categories, becomes an
        // empty list.
        moreVideosFromCategory =
            intent.getSerializableExtra(MORE_VIDEOS_FROM_CATEGORY_KEY) as ArrayList<PlayableItem>? ?: ArrayList()

        viewModel = ViewModelProviders.of(this).get(VODViewModel::class.java)
        // Load results arrive only through these lifecycle-bound observers, never as return values
        // of setup.
        viewModel.contentLiveData.observe(this) { onVideoLoaded(it) }
        viewModel.errorContentLiveData.observe(this) { onError(it) }

        setupPlayer(binding.tntPlayerView, binding.castMiniController, binding.pipContainer, false, savedInstanceState)

        binding.customVideosTabsLayout.listener = this
        // Tapping the error overlay retries the same load with the current source and itemId.
        binding.errorLayout.root.setOnClickListener { load() }

        load()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // Share stays hidden until onVideoLoaded has an item to share. The null-safe lookup
        // tolerates a menu without the share entry.
        setShareItemVisibility(false)
        return result
    }

    private fun setShareItemVisibility(visible: Boolean) {
        binding.toolbar.toolbar.menu.findItem(R.id.menu_item_share)?.isVisible = visible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            // The share click returns true even when no item is loaded, so it is consumed without
            // any action.
            playableItem?.also {
                val itemUrl = it.url
                try {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, itemUrl)
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.share)
                        )
                    )

                    // The analytics event is sent only after the chooser starts without throwing.
                    // Its flag is true only for SUBSCRIBER access.
                    AnalyticsEventsHelper.sendShareEvent(
                        this,
                        mFirebaseAnalytics,
                        it.title,
                        it.itemId,
                        it.access == AccessLevelEnum.SUBSCRIBER
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            return true
        } else return super.onOptionsItemSelected(item)
    }

    /**
     * Used for the first load and for retries. Unlike changePlayableItem it shows the loading
     * overlay, and it picks the view model setup by source.
     */
    private fun load() {
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.VISIBLE

        when (from) {
            VodFrom.Deeplink -> viewModel.setup(itemId)
            VodFrom.Search -> viewModel.setup(itemId)
            // onCreate already rejected a null or empty category for Home, so the empty-string
            // fallback is not reached from that path.
            VodFrom.Home -> viewModel.setup(
                itemId,
                categoryId ?: ""
            )
            // A new ArrayList is passed, so the view model holds its own list instance rather than
            // this field.
            VodFrom.Categories -> viewModel.setup(
                itemId,
                ArrayList(moreVideosFromCategory)
            )
        }
    }

    /**
     * Reload used when a VOD is picked from the list. It dispatches like load but shows no loading
     * overlay, so the current layout stays until onVideoLoaded runs.
     */
    private fun changePlayableItem() {
        binding.errorLayout.root.visibility = View.GONE
        when (from) {
            VodFrom.Deeplink -> viewModel.setup(itemId)
            VodFrom.Search -> viewModel.setup(itemId)
            VodFrom.Home -> viewModel.setup(
                itemId,
                categoryId ?: ""
            )
            VodFrom.Categories -> viewModel.setup(
                itemId,
                ArrayList(moreVideosFromCategory)
            )
        }
    }

    private fun onVideoLoaded(content: Triple<PlayableItem?, ArrayList<PlayableItem>, ArrayList<PlayableItem>>) {
        playableItem = content.first
        // itemId follows the item actually returned, so saved state and later reloads use that
        // item.
        itemId = playableItem?.itemId ?: ""
        moreVideos = content.second
        playOutsAndLiveVideos = content.third

        // The up-next list goes to the player adapter only if the base class has created one.
        playerAdapter?.setUpNext(moreVideos)

        binding.txtVideoTitle.text = playableItem?.title ?: ""
        binding.txtVideoDescription.text = playableItem?.description ?: ""
        binding.txtVideoDescription.visibility =
            if (playableItem?.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        updateTabs()

        setShareItemVisibility(true)

        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.GONE

        // Exhibitions carry their own live flag; other items are live when they are playouts
        isLive = when (val item = playableItem) {
            is ExhibitionModel -> item.isLive()
            else -> item?.isPlayout() ?: true
        }

        // The player starts only when an item came back, although the tabs and text above still
        // update for a null item.
        playableItem?.also {
            startPlayer(it, isLive)
        }
    }

    private fun updateTabs() {
        // The tabs are refreshed first because the adapter is given isFirstTabSelected from them.
        binding.customVideosTabsLayout.update(playOutsAndLiveVideos)

        val adapter = this.adapter
        if (adapter == null) {
            this.adapter = VODVideosAdapter(
                moreVideos,
                playOutsAndLiveVideos,
                binding.customVideosTabsLayout.isFirstTabSelected(),
                this
            )
            binding.recyclerView.addItemDecoration(VodVideosDecoration())
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = this.adapter
        } else {
            adapter.update(
                moreVideos,
                playOutsAndLiveVideos,
                binding.customVideosTabsLayout.isFirstTabSelected()
            )
        }
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)

        val errorMessage = ErrorUtils.getErrorForThrowable(throwable)
        // A mapped message is shown as is only when it equals this exact text. Any other message,
        // or null, falls back to the default API error string.
        if(errorMessage != null && errorMessage.equals("Não encontrado.")) {
            binding.errorLayout.txtErrorMessage.text = errorMessage
        } else {
            binding.errorLayout.txtErrorMessage.text = getString(R.string.default_api_error)
        }

        binding.loadingLayout.root.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE

        // Expired-session errors also open a dialog on top of the error overlay.
        if (ErrorUtils.isExpiredCode(throwable)) {
            AlertUtil.showExpiredDialog(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both tab callbacks rebuild the list so the adapter receives the new tab-selection flag.
     */
    override fun onFistTabSelected() {
        updateTabs()
    }

    override fun onSecondTabSelected() {
        updateTabs()
    }

    override fun onItemClick(playableItem: PlayableItem?) {
        // Exhibitions and playouts count as live and switch in place. Any other item, including
        // null, is flagged as VOD.
        onItemSelected(
            playableItem, (playableItem !is ExhibitionModel) && (playableItem !is PlayoutModel)
        )
    }

    /**
     * Forced onto the VOD path whatever the item's type.
     */
    override fun playVOD(vod: PlayableItem) {
        onItemSelected(vod, true)
    }

    private fun onItemSelected(item: PlayableItem?, isVOD: Boolean) {
        if (item == null) return

        val isLoggedIn = EiPreferenceHelper.getInstance(this).isLoggedIn
        val isLoggedInAsSubscriber = EiPreferenceHelper.getInstance().isPremium
        // Access gate. For example, an AUTHENTICATED item plays for any logged-in user, a
        // SUBSCRIBER item plays only when premium, and any other access value never plays. A
        // blocked item is ignored without feedback.
        val canPlay = when (item.access) {
            AccessLevelEnum.SUBSCRIBER -> isLoggedInAsSubscriber
            AccessLevelEnum.AUTHENTICATED -> isLoggedIn
            AccessLevelEnum.PUBLIC -> true
            else -> false
        }

        if (canPlay) {
            if (!isVOD) {
                // A live switch happens in place without the view model, and only when a different
                // item is picked. Picking the current item again does nothing.
                if (playableItem?.itemId != item.itemId) {
                    binding.txtVideoTitle.text = item.title ?: ""
                    binding.txtVideoDescription.text = item.description ?: ""
                    binding.txtVideoDescription.visibility =
                        if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    playableItem = item

                    startPlayer(item, item is PlayoutModel || item is ExhibitionModel)
                }
            } else {
                // For a VOD switch, share is hidden and the player is released before reloading.
                // Clearing playableItem keeps share inactive until onVideoLoaded supplies the new
                // item.
                setShareItemVisibility(false)

                playerAdapter?.releasePlayer()

                itemId = item.itemId
                binding.txtVideoTitle.text = item.title ?: ""
                binding.txtVideoDescription.text = item.description ?: ""
                playableItem = null
                changePlayableItem()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores itemId, which onCreate prefers over the Intent's id when the screen is recreated.
        outState.putString(PLAYABLE_ITEM_ID_KEY, itemId)
        super.onSaveInstanceState(outState)
    }

    override fun finish() {
        // When backstackLost is set and this screen is the task root, the task is removed and the
        // home screen is started as a fresh task. Otherwise the screen finishes normally.
        if (backstackLost && isTaskRoot) {
            finishAndRemoveTask()

            val intent = Intent.makeRestartActivityTask(
                ComponentName(this, HomeV2Activity::class.java)
            )
            startActivity(intent)
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        // Adapter cleanup runs before the base class tears down.
        adapter?.onDestroy()
        super.onDestroy()
    }
}
