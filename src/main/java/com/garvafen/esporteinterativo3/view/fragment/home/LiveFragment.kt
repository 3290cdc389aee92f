/*
 * Runs a live channel screen: a player at the top plays one chosen channel, and a list below shows
 * the playout and live items from the home content. When the view is created, the fragment
 * observes the view model and asks it for home data. Each result either shows the error layout, or
 * picks a channel if none is playing yet and refreshes the list. The channel comes from
 * uuidChannel, the running cast URL or a deep link id, and otherwise falls back to the first item.
 * Later, list taps from premium users switch it.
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
import com.garvafen.esporteinterativo3.databinding.FragmentLiveBinding
import com.garvafen.esporteinterativo3.listener.CarroseulListener
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.decoration.VodVideosDecoration
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.base.BaseVideoFragment
import com.gardelio.core.domain.FeaturedModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import timber.log.Timber

class LiveFragment : BaseVideoFragment(), CarroseulListener, LiveAdapter.Companion.Callback {
    companion object {
        private const val SCREEN_NAME = "AO VIVO"
        private const val SIGN_UP_REQUEST_CODE = 100
        private const val DEEP_LINK_CHANNEL_ID = "DEEP_LINK_CHANNEL_ID"
        private const val CURRENT_CHANNEL = "CURRENT_CHANNEL"

        @JvmStatic
        fun newInstance(
            screenHistory: ArrayList<String>?,
            deepLinkChannelId: String?,
            uuidChannel: String? = null
        ): LiveFragment {
            // A null deep link id is stored as an empty string, and onCreate treats an empty
            // string as no deep link.
            return LiveFragment().also {
                it.arguments = Bundle().apply {
                    putStringArrayList("SCREENS_HISTORY", screenHistory)
                    putString(DEEP_LINK_CHANNEL_ID, deepLinkChannelId ?: "")
                    putString(CURRENT_CHANNEL, uuidChannel)
                }
            }
        }
    }
    private var adapter: LiveAdapter? = null
    private var homeDTO: HomeContentModel? = null
    private var screenHistory: ArrayList<String>? = null
    private var viewModel: LiveFragmentViewModel? = null
    private lateinit var binding: FragmentLiveBinding
    /**
     * Set by setupPlayerLayout or onChannelSelected. While it is non-null, onLoaded skips player
     * setup, so a reload does not restart playback.
     */
    private var currentChannel: PlayableItem? = null
    /**
     * Used once by setupPlayerLayout and then cleared, so later reloads do not jump back to the
     * deep-linked channel.
     */
    private var deepLinkChannelId: String? = null
    /**
     * The error layout calls this on click; the fragment never asks the view model to reload by
     * itself.
     */
    private var callback: RetryListener? = null
    private var uuidChannel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            screenHistory = it.getStringArrayList(
                "SCREENS_HISTORY"
            )?.let { list -> ArrayList(list) }
            // Only a non-empty id is kept, so both a missing id and an empty one leave the field
            // null.
            it.getString(DEEP_LINK_CHANNEL_ID).let { deepLinkChannelId ->
                if (deepLinkChannelId?.isNotEmpty() == true){
                    this.deepLinkChannelId = deepLinkChannelId
                }
            }
            uuidChannel = it.getString(CURRENT_CHANNEL)
        }
        // The screen is reported with the history as it arrived, and only then is SCREEN_NAME
        // appended. For example, ["HOME"] is reported, then becomes ["HOME", "AO VIVO"].
        setCurrentScreen(
            screenHistory,
            SCREEN_NAME)
        if (screenHistory == null)
            screenHistory = ArrayList()
        screenHistory?.add(SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // The player views are handed to the base class here, before any load result can reach
        // startPlayer.
        setupPlayer(
            binding.tntPlayerView, binding.castMiniController,
            activity?.findViewById(R.id.pipContainer), true, savedInstanceState
        )

        // Loading stays visible until onLoaded or onError hides it.
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.VISIBLE

        // The view model is scoped to the fragment, so it outlives a recreated view. The observers
        // use viewLifecycleOwner, so each new view registers its own pair.
        viewModel = ViewModelProviders.of(this).get(LiveFragmentViewModel::class.java)
        viewModel?.let { viewModel ->
            viewModel.homeLiveData?.observe(viewLifecycleOwner) {
                onLoaded(it)

            }

            viewModel.homeErrorLiveData?.observe(viewLifecycleOwner) {
                onError(it)
            }
            // Home data is requested again every time the view is created.
            viewModel.getHomeData()
        }

        return binding.root
    }

    private fun onLoaded(dto: HomeContentModel) {
        homeDTO = dto
        // A response flagged with homeError is treated like a failure, and the player and list
        // keep whatever they showed before.
        if (homeDTO?.homeError == true){
            showErrorLayout()
        } else {
            if (currentChannel == null) {
                setupPlayerLayout(dto.getPlayoutsAndLive())
            }
            setupCollections(dto)
            binding.errorLayout.root.visibility = View.GONE
        }
        binding.loadingLayout.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        showErrorLayout()
        binding.loadingLayout.root.visibility = View.GONE
        // The error layout is always shown; an expired code also opens the expired dialog on top.
        if (ErrorUtils.isExpiredCode(throwable)) {
            AlertUtil.showExpiredDialog(activity)
        }
    }

    fun setCallback(callback: RetryListener) {
        this.callback = callback
    }

    private fun setupPlayerLayout(playoutsAndLive: ArrayList<PlayableItem>?) {
        val isLoggedIn = EiPreferenceHelper.getInstance(context).isLoggedIn
        val isPremium = EiPreferenceHelper.getInstance(activity).isPremium

        // The player needs a non-empty list and a logged-in premium user. Otherwise it stays
        // hidden and currentChannel stays null, so the next load tries again.
        if (playoutsAndLive.isNullOrEmpty() || !isLoggedIn || !isPremium){
            binding.tntPlayerView.visibility = View.GONE
            binding.liveStreamNameLayout.visibility = View.GONE
            return
        }
        // uuidChannel is never cleared, so every setup with no current channel takes this branch.
        // Example: with items [A, B], uuid B picks B, and uuid Z falls back to A.
        if(uuidChannel != null){
            //Seta um tempCurrentChannel. Caso a lista contenha com o channel do
            // uuidChannel, atribui para currentChannel
            var tempCurrentChannel = playoutsAndLive[0]
            for (channel in playoutsAndLive) {
                if (channel.itemId == uuidChannel){
                    tempCurrentChannel = channel
                    break
                }
            }
            currentChannel = tempCurrentChannel
            homeDTO?.updateCurrentChannel(currentChannel?.itemId ?: "")
            currentChannel?.let {
                // casting(url) returning true hides the local player view. A null url or a null
                // playerAdapter gives null, which leaves the view visible.
                val local = currentChannel?.url?.let { url ->
                    playerAdapter?.casting(
                        url
                    )
                }
                if (local == true) {
                    binding.tntPlayerView.visibility = View.GONE
                } else {
                    binding.tntPlayerView.visibility = View.VISIBLE
                }
                binding.liveStreamNameLayout.visibility = View.VISIBLE
                startPlayer(it, isLive)
            }
        } else {
            // When nothing is selected, the item whose url equals the current cast URL is picked,
            // so a running cast keeps its channel.
            if (currentChannel == null) {
                // Retoma o canal que ja esta sendo transmitido via cast
                val castUrl = playerAdapter?.currentCastUrl
                for (channel in playoutsAndLive){
                    if (channel.url == castUrl){
                        currentChannel = channel
                        break
                    }
                }
            }

            // A deep link overrides the cast match. If the id is not in the list, firstOrNull
            // gives null and the fallback below picks the first item.
            deepLinkChannelId?.let {
                currentChannel = playoutsAndLive.firstOrNull { it.itemId == deepLinkChannelId }
                deepLinkChannelId = null
            }

                // Example: with items [A, B] and a current channel C taken from a route, C is not
                // found and A is played.
                if (currentChannel == null) {
                    currentChannel = playoutsAndLive[0]
                } else if (currentChannel != null) {
                    // se veio uma rota com um canal que nao esta na lista, colocar o canal 1 para ser transmitido
                    val channelInList =
                        playoutsAndLive.find { it.itemId == currentChannel?.itemId }
                    if (channelInList == null) {
                        currentChannel = playoutsAndLive[0]
                    }
                }

            // Both branches make the player visible; only a non-null channel updates homeDTO's
            // current channel id.
            currentChannel?.let { channel ->
                homeDTO?.updateCurrentChannel(channel.itemId)
                binding.tntPlayerView.visibility = View.VISIBLE
            } ?: run {
                binding.tntPlayerView.visibility = View.VISIBLE
            }

            binding.liveStreamNameLayout.visibility = View.VISIBLE
            // Exhibitions use isLive() and other items use isPlayout(). The true default only
            // applies with no channel, which the non-empty list rules out here.
            isLive = if (currentChannel is ExhibitionModel) {
                (currentChannel as ExhibitionModel).isLive()
            } else {
                currentChannel?.isPlayout() ?: true
            }

            currentChannel?.let {
                startPlayer(
                    it,
                    isLive
                )
            }
        }
    }

    /**
     * The label and title follow currentChannel rather than playableItem; every caller in this
     * class passes the same object.
     */
    override fun startPlayer(playableItem: PlayableItem, isLive: Boolean) {
        super.startPlayer(playableItem, isLive)
        currentChannel?.let {currentChannel ->
            if (isLive) {
                binding.liveLabel.visibility = View.VISIBLE
            } else {
                binding.liveLabel.visibility = View.GONE
            }
            binding.textLiveStreamName.text = currentChannel.title ?: ""
        }
    }

    /**
     * The listener is replaced on each call. A click shows loading and hands the reload to the
     * callback; the error layout itself is hidden only by the next successful onLoaded.
     */
    private fun showErrorLayout() {
        binding.errorLayout.root.setOnClickListener {
            binding.loadingLayout.root.visibility = View.VISIBLE
            callback?.onRetry()
        }
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    private fun setupCollections(homeDto: HomeContentModel) {

        // The adapter is built once per fragment and keeps the selected id it was given at
        // creation. Later loads only pass it the new collection.
        if (adapter == null) {
            adapter = LiveAdapter(
                data = homeDto.getPlayoutsAndLive(),
                this,
                currentChannel?.itemId ?: ""
            )
            binding.recyclerView.addItemDecoration(VodVideosDecoration())
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.recyclerView.layoutManager = mLayoutManager
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.updateCollection(homeDto.getPlayoutsAndLive())
            // A recreated view has a new RecyclerView, which still needs its setup.
            if (binding.recyclerView.layoutManager == null) {
                binding.recyclerView.addItemDecoration(VodVideosDecoration())
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter = adapter
            }
        }




    }

    override fun onClickCarroseulItem(item: FeaturedModel?) {
        item?.let {
            val url = item.url
            // An item with an empty url is ignored silently.
            if (Utils.isStringEmpty(url)) {
                return
            }

            // If parsing or startActivity throws, the exception is logged and recorded and no
            // analytics event is sent.
            try {
                val uri = Uri.parse(url)
                uri?.let {
                    val browserIntent = Intent(Intent.ACTION_VIEW, it)
                    startActivity(browserIntent)
                }
                AnalyticsEventsHelper.sendSubscriptionOpenEvent(
                    activity, mFirebaseAnalytics, "home_banner", ""
                )
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onChannelSelected(channel: PlayableItem) {
        // Taps from non-premium users do nothing; unlike setupPlayerLayout, login is not checked
        // here.
        if (isUserPremium()) {
            homeDTO?.let {
                // The list is refreshed with the new id before the player switches, so the
                // highlight and playback change together.
                it.updateCurrentChannel(channel.itemId)
                setupCollections(it)
            }


            currentChannel = channel
            // The !! cannot fail because currentChannel was just assigned a non-null channel.
            isLive = if (currentChannel is ExhibitionModel) (currentChannel as ExhibitionModel).isLive() else currentChannel!!.isPlayout()
            startPlayer(currentChannel!!, isLive)

            AnalyticsEventsHelper.sendChannelSelectedEvent(
                activity, mFirebaseAnalytics, channel.itemId, "home", channel.title
            )
        }
    }

    private fun isUserPremium(): Boolean {
        // With no context passed, a null helper counts as not premium.
        return EiPreferenceHelper.getInstance()?.isPremium ?: false
    }
}
