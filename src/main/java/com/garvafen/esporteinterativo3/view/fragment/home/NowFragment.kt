/*
 * Shows a player at the top for a chosen live channel or on-demand video, with a list below that
 * the custom tab layout switches between a channel adapter and a video adapter. Data comes from
 * the view model's LiveData into onLoaded and onVideoLoaded, which choose the item to play and
 * build or refresh the adapters. Taps come back through the channel callback and the video click
 * listener into onItemSelected, which checks access before starting the player. The current item,
 * the home content and both adapters are fields shared by these paths, and the adapters are kept
 * when the view is recreated.
 */
package com.garvafen.esporteinterativo3.view.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.data.VideosDao
import com.garvafen.esporteinterativo3.databinding.FragmentNowBinding
import com.garvafen.esporteinterativo3.listener.CarroseulListener
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.decoration.VodVideosDecoration
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODAdapter
import com.garvafen.esporteinterativo3.view.base.BaseVideoFragment
import com.garvafen.esporteinterativo3.view.custom.CustomTabLayout
import com.gardelio.core.domain.FeaturedModel
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.CategoryTracksModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.domain.estadio.content.VODModel
import timber.log.Timber

/**
 * Acts as its own channel-list and tab listener, passing itself to the channel adapter and the tab
 * layout.
 */
class NowFragment : BaseVideoFragment(), CarroseulListener, LiveAdapter.Companion.Callback,
    CustomTabLayout.Companion.OnTabSelectedListener {

    /**
     * Created in onCreateView; its LiveData streams feed onLoaded, onVideoLoaded and onError.
     */
    private var viewModel: NowFragmentViewModel? = null
    /**
     * Last home content received; onItemSelected marks the chosen channel in it and rebuilds the
     * list from it.
     */
    private var homeDTO: HomeContentModel? = null
    private lateinit var binding: FragmentNowBinding
    /**
     * Built once by setupCollections and kept across view recreation; both adapters are null until
     * the first successful load.
     */
    private var channelAdapter: LiveAdapter? = null
    private var vodAdapter: VODAdapter? = null
    private var callback: RetryListener? = null
    /**
     * Item now in the player; its id decides which channel stays selected when home data reloads.
     */
    private var currentPlayableItem: PlayableItem? = null
    /**
     * Screen-name history passed in through arguments; onCreate appends this screen's own name.
     */
    private var screenHistory: ArrayList<String>? = null
    /**
     * Channel id from a deep link, used once by setupPlayerLayout and then cleared.
     */
    private var deepLinkChannelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Copies the list so the later add does not change the list held in the arguments
            // bundle.
            screenHistory = arguments!!.getStringArrayList("SCREENS_HISTORY")?.let { list -> ArrayList(list) }
            val deepLinkId = arguments!!.getString(DEEP_LINK_CHANNEL_ID)
            // newInstance stores an empty string when there is no deep link, so an empty id is
            // treated as absent.
            if (!deepLinkId.isNullOrEmpty()) {
                deepLinkChannelId = deepLinkId
            }
        }
        // The history is reported as received, before this screen's own name is appended below.
        setCurrentScreen(screenHistory, NowFragment.SCREEN_NAME)

        // Null when no arguments or no list were passed; starting a new list keeps the add below
        // from failing.
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        screenHistory!!.add(NowFragment.SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentNowBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Hands the player views and the activity's picture-in-picture container, if the activity
        // has one, to the base class before any item is started.
        setupPlayer(
            binding.tntPlayerView,
            binding.castMiniController,
            activity?.findViewById(R.id.pipContainer),
            true,
            savedInstanceState
        )
        // Starts in the loading state; onLoaded or onError hides the loader.
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.VISIBLE
        viewModel = ViewModelProviders.of(this).get(NowFragmentViewModel::class.java)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again on the next onCreateView.
        viewModel?.homeLiveData?.observe(viewLifecycleOwner) { homeContent ->
            onLoaded(
                homeContent
            )
        }
        viewModel?.homeErrorLiveData?.observe(viewLifecycleOwner) { throwable -> onError(throwable) }
        viewModel?.videoLiveData?.observe(viewLifecycleOwner) { vod ->
            onVideoLoaded(
                vod
            )
        }
        viewModel?.videoErrorLiveData?.observe(viewLifecycleOwner) { throwable -> onError(throwable) }
        binding.customVideosTabsLayout.onTabSelectedListener = this
        // Loading is requested only after every observer is attached.
        viewModel?.getHomeData()
        return binding.root
    }

    /**
     * Makes a single loaded video the current item; an ExhibitionModel reports its own liveness,
     * while any other item counts as live only when isPlayout() is true.
     */
    private fun onVideoLoaded(value: VODModel) {
        currentPlayableItem = value
        isLive = if (value is ExhibitionModel) {
            value.isLive()
        } else {
            currentPlayableItem?.isPlayout()  == true
        }

        currentPlayableItem?.let { startPlayer(it, isLive) }
    }

    private fun onLoaded(value: HomeContentModel) {
        homeDTO = value
        // homeError marks a failed load inside a delivered result, so the error layout is shown
        // instead of the lists.
        if (value.homeError) {
            showErrorLayout()
        } else {
            // The player is set up only when nothing is playing yet, so a reload does not restart
            // the current item.
            if(currentPlayableItem == null) {
                setupPlayerLayout(value.getPlayoutsVods())
            }
            setupCollections(value, null)
            binding.errorLayout.root.visibility = View.GONE

        }
        binding.loadingLayout.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
        showErrorLayout()
        binding.loadingLayout.root.visibility = View.GONE
        // Expired-session errors also show a dialog on top of the error layout.
        if (ErrorUtils.isExpiredCode(throwable)) {
            AlertUtil.showExpiredDialog(activity)
        }
    }

    /**
     * Retry target for the error layout; with none set, a tap on that layout only shows the
     * loader.
     */
    fun setCallback(callback: RetryListener) {
        this.callback = callback
    }

    /**
     * Chooses the channel to play. A deep link wins over everything else, a cast match is tried
     * only when nothing is current, and an item missing from the list falls back to the first
     * channel.
     */
    private fun setupPlayerLayout(channels: ArrayList<PlayableItem>?) {
        val prefs = EiPreferenceHelper.getInstance(context)
        val isLoggedIn = prefs.isLoggedIn
        val isPremium = EiPreferenceHelper.getInstance(activity).isPremium
        // Hides the player unless there are channels and the user is both logged in and premium;
        // onLoaded still builds the lists.
        if (channels.isNullOrEmpty() || !isLoggedIn || !isPremium) {
            binding.tntPlayerView.visibility = View.GONE
            binding.liveStreamNameLayout.visibility = View.GONE
            return
        }
        if(currentPlayableItem == null) {
            // Reuses the channel whose url equals the player's current cast url, so a running cast
            // keeps its channel.
            val url = playerAdapter?.currentCastUrl
            for(channel in channels) {
                if(channel.url == url) {
                    currentPlayableItem = channel
                    break
                }
            }
        }
        // The deep link is consumed once. An id not found in the list leaves the item null, so the
        // step below falls back to the first channel.
        if(deepLinkChannelId != null) {
            var channel = channels.firstOrNull {
                it.itemId == deepLinkChannelId
            }
            currentPlayableItem = channel
            deepLinkChannelId = null
        }
        // Example: with channels A and B and a remembered item C that is not in the new list, the
        // player switches to A.
        if (currentPlayableItem == null) {
            currentPlayableItem = channels[0]
        } else {
            val match = channels.find { it.itemId == currentPlayableItem!!.itemId }
            if (match == null) {
                currentPlayableItem = channels[0]
            }
        }
        // Records the chosen channel in the home content before onLoaded calls setupCollections,
        // which builds the channel list from it.
        currentPlayableItem?.let {
            homeDTO?.updateCurrentChannel(it.itemId)
        }
        binding.tntPlayerView.visibility = View.VISIBLE
        binding.liveStreamNameLayout.visibility = View.VISIBLE
        isLive = if (currentPlayableItem is ExhibitionModel) {
            (currentPlayableItem as ExhibitionModel).isLive()
        } else {
            currentPlayableItem?.isPlayout()  == true
        }
        currentPlayableItem?.let { startPlayer(it, isLive) }
    }

    /**
     * Labels come from currentPlayableItem rather than the argument, so every caller assigns that
     * field before calling; an empty description hides its row.
     */
    override fun startPlayer(playableItem: PlayableItem, isLive: Boolean) {
            super.startPlayer(playableItem, isLive)
        if (currentPlayableItem != null) {
            binding.textLiveStreamName.text = currentPlayableItem!!.title
            binding.txtVideoDescription.text = currentPlayableItem!!.description
            if (binding.txtVideoDescription.text.isNullOrEmpty())
                binding.txtVideoDescription.visibility = View.GONE else binding.txtVideoDescription.visibility =
                View.VISIBLE
        }
    }

    /**
     * Sets the click listener again on each call; a tap shows the loader and asks for a retry, and
     * the error layout stays until a successful onLoaded hides it.
     */
    private fun showErrorLayout() {
        binding.errorLayout.root.setOnClickListener {
            binding.loadingLayout.root.visibility = View.VISIBLE
            callback?.onRetry()
        }
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    /**
     * Builds both adapters on the first load and afterwards only refreshes their data; the videos
     * come from the first content entry, which must be a CategoryTracksModel.
     */
    private fun setupCollections(dto: HomeContentModel, videosDao: VideosDao?) {

        //If already created, only update data
        if (channelAdapter != null && vodAdapter != null) {
            vodAdapter!!.update((dto.content[0] as CategoryTracksModel).getVideosPlayableItems())
            channelAdapter!!.updateCollection(dto.getPlayoutsVods())
            // A recreated view has a new RecyclerView, which still needs its setup.
            if (binding.recyclerView.layoutManager == null) {
                binding.recyclerView.addItemDecoration(VodVideosDecoration())
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter = channelAdapter
            }

            //No need to create again, just return
            return
        }



        // The channel list starts with the current item highlighted, or with no id if nothing is
        // playing yet.
        channelAdapter = LiveAdapter(dto.getPlayoutsVods(), this, currentPlayableItem?.itemId ?: "")
        // Video taps are played as on-demand items through onItemSelected.
        val vodEventListener = object : VODAdapter.Companion.OnItemClickListener {
            override fun onItemClick(vod: PlayableItem) {
                vod?.let {
                    onItemSelected(it, true)
                }
            }
        }
        vodAdapter = VODAdapter((dto.content[0] as CategoryTracksModel).getVideosPlayableItems(), vodEventListener)
        binding.recyclerView.addItemDecoration(VodVideosDecoration())
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The channel list is shown first, the same adapter the first tab selects.
        binding.recyclerView.adapter = channelAdapter
    }

    /**
     * Public items always play, authenticated items need a login, subscriber items need premium,
     * and any other access level is refused without feedback.
     */
    private fun onItemSelected(playableItem: PlayableItem, fromVOD: Boolean) {

        val prefs = EiPreferenceHelper.getInstance(context)
        val isLoggedIn = prefs.isLoggedIn
        val isPremium = EiPreferenceHelper.getInstance().isPremium

        val isAccessAllowed = when (playableItem.access) {
            AccessLevelEnum.PUBLIC -> true
            AccessLevelEnum.AUTHENTICATED -> isLoggedIn
            AccessLevelEnum.SUBSCRIBER -> isPremium
            else -> false
        }

        if (!isAccessAllowed) return

        // A video clears the channel highlight and marks itself in the video list. A channel does
        // the reverse and refreshes the list after its id is stored in the home content.
        if (fromVOD) {
            isLive = false
            channelAdapter?.channelId = ""
            channelAdapter?.notifyDataSetChanged()
            currentPlayableItem = playableItem
            vodAdapter?.setCurrentId(playableItem.itemId)
            startPlayer(playableItem, isLive)
        } else {
            homeDTO?.let {
                it.updateCurrentChannel(playableItem.itemId)
                setupCollections(it, null)
            }
            vodAdapter?.setCurrentId(null)
            currentPlayableItem = playableItem
            isLive = true
            startPlayer(playableItem, isLive)
            // The analytics event is sent only for channel picks.
            AnalyticsEventsHelper.sendChannelSelectedEvent(activity, mFirebaseAnalytics, playableItem.itemId, "home", playableItem.title)
        }
    }

    /**
     * Opens the banner url through an ACTION_VIEW intent; a blank url is ignored, and any failure,
     * such as no app able to handle the intent, is logged instead of crashing.
     */
    override fun onClickCarroseulItem(model: FeaturedModel?) {
        if (model == null) return
        val uriUrl = model.url
        if (Utils.isStringEmpty(uriUrl)) return
        try {
            val uri: Uri? = Uri.parse(uriUrl)
            if (uri != null) {
                val launchBrowser = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                startActivity(launchBrowser)
            }
            // Sent after startActivity, so it is skipped when launching throws.
            AnalyticsEventsHelper.sendSubscriptionOpenEvent(
                activity,
                mFirebaseAnalytics,
                "home_banner",
                ""
            )
        } catch (e1: Exception) {
            Timber.e(e1)
            FirebaseCrashlytics.getInstance().recordException(e1)
        }
    }

    /**
     * Channel taps are handled as live picks.
     */
    override fun onChannelSelected(channel: PlayableItem) {
        onItemSelected(channel, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun isUserPremium(): Boolean {
        return EiPreferenceHelper.getInstance().isPremium
    }

    /**
     * Both tabs share one RecyclerView, and selecting a tab only swaps its adapter.
     */
    override fun onFistTabSelected() {
        binding.recyclerView.adapter = channelAdapter
    }

    override fun onSecondTabSelected() {
        binding.recyclerView.adapter = vodAdapter
    }

    /**
     * Only moves the list highlights to the given video and does not start playback.
     */
    override fun playVOD(vod: PlayableItem) {
        channelAdapter?.channelId = ""
        channelAdapter?.notifyDataSetChanged()
        vodAdapter?.setCurrentId(vod.itemId)
    }

    override fun onDestroy() {
        // Released with the fragment rather than with the view, because the adapter survives view
        // recreation.
        vodAdapter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val DEEP_LINK_CHANNEL_ID = "DEEP_LINK_CHANNEL_ID"
        private const val SIGN_UP_REQUEST_CODE = 100;
        private const val SCREEN_NAME = "AGORA";

        /**
         * Passes the history and the deep link as arguments, so onCreate can read them again when
         * the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(screenHistory: ArrayList<String>?, deepLinkChannelId: String?) =
            NowFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("SCREENS_HISTORY", screenHistory)
                    putString(DEEP_LINK_CHANNEL_ID, deepLinkChannelId ?: "")
                }
            }
    }
}
