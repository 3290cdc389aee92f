/*
 * Shows the home screen: a player area, an upcoming-matches row and a stack of video collection
 * rows built from data supplied by HomeFragmentViewModel. onCreate reads the screen history and an
 * optional deep-link channel id from the arguments, and onCreateView inflates the layout, sets up
 * the player, shows the loading state and asks the view model for home data. Results arrive
 * through LiveData in onLoaded or onError, which choose between content and the error layout, and
 * tapping the error layout hands the retry to the RetryListener given to setCallback. Item taps
 * come back through videoSelected, which checks the item's access level against the stored login
 * and premium flags before opening a match or VOD screen.
 */
package com.garvafen.esporteinterativo3.view.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProviders
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.FragmentHomeBinding
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.view.base.BaseVideoFragment
import com.garvafen.esporteinterativo3.view.custom.VideoCollectionView
import com.garvafen.esporteinterativo3.view.vod.VODActivity
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.domain.estadio.content.PlayoutModel
import com.gardelio.core.domain.estadio.content.VODModel
import timber.log.Timber

class HomeV2Fragment : BaseVideoFragment(), VideoSelectedListener {


    //Views
    private lateinit var binding: FragmentHomeBinding
    private lateinit var viewModel: HomeFragmentViewModel

    /**
     * Null until setCallback is called; while it is null, tapping the error layout only shows the
     * loading layout.
     */
    private var callback: RetryListener? = null

    //Data
    private var currentChannel: PlayoutModel? = null
    private var homeContent: HomeContentModel? = null
    /**
     * Names of the screens visited so far; onCreate appends this screen's name and openVOD passes
     * the list on to VODActivity.
     */
    private var screenHistory: ArrayList<String>? = arrayListOf()

    //Navigation
    private var signUpResult : ActivityResultLauncher<Intent>? = null
    /**
     * Used once by setupPlayerLayout and then cleared, so later loads keep the user's channel
     * instead of jumping back to the deep-linked one.
     */
    private var deepLinkChannelId: String? = null

    companion object {

        private const val CURRENT_CHANNEL = "CURRENT_CHANNEL"
        private const val DEEP_LINK_CHANNEL_ID = "DEEP_LINK_CHANNEL_ID"

        @JvmStatic
        fun newInstance(
            screenHistory: ArrayList<String>?,
            deepLinkChannelId: String?
        ): HomeV2Fragment {
            // A null deep-link id is stored as an empty string, and onCreate treats an empty value
            // as absent, so both mean no deep link; the "SCREENS_HISTORY" key must match the one
            // read in onCreate.
            return HomeV2Fragment().apply {
                this.arguments = Bundle().apply {
                    this.putStringArrayList("SCREENS_HISTORY", screenHistory)
                    this.putString(DEEP_LINK_CHANNEL_ID, deepLinkChannelId ?: "")
                }
            }
        }

        private val SCREEN_NAME = "Início"
        private const val SIGN_UP_REQUEST_CODE = 100

    }


    fun setCallback(callback: RetryListener){
        this.callback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            // Copying into a new ArrayList means the later add of SCREEN_NAME changes this
            // fragment's list and not the list obtained from the arguments.
            screenHistory = it.getStringArrayList("SCREENS_HISTORY")?.let { list -> ArrayList(list) }

            val deepLinkChannelId = it.getString(DEEP_LINK_CHANNEL_ID)
            if (!deepLinkChannelId.isNullOrEmpty()) {
                this.deepLinkChannelId = deepLinkChannelId
            }
        }

        // Called before this screen's name is appended, so it receives only the earlier screens,
        // or null when the arguments carried no history.
        this@HomeV2Fragment.setCurrentScreen(this.screenHistory, SCREEN_NAME)
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        // For example, a history of ["A"] becomes ["A", "Início"], and that list goes to any VOD
        // screen opened from here.
        screenHistory?.add(SCREEN_NAME)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Tells the activity to display its options menu
        setHasOptionsMenu(true)


        // Restore information about the current channel between navigations
        currentChannel = savedInstanceState?.getSerializable(CURRENT_CHANNEL) as PlayoutModel? ?: currentChannel
        //Inflate player
        setupPlayer(
            binding.tntPlayerView, binding.castMiniController,
            activity?.findViewById(R.id.pipContainer), true, savedInstanceState
        )


        binding.errorLayout.root.visibility = View.GONE
        // The screen starts in the loading state; both onLoaded and onError hide it once the view
        // model answers.
        binding.loadingLayout.root.visibility = View.VISIBLE


        // The view model is scoped to this fragment, while the observers follow the view
        // lifecycle, so they are removed when the view is destroyed; getHomeData runs on every
        // view creation.
        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel::class.java)
        viewModel.homeLiveData.observe(viewLifecycleOwner, { onLoaded(it) })
        viewModel.homeErrorLiveData.observe(viewLifecycleOwner) { onError(it) }

        viewModel.getHomeData()

        return binding.root
    }

    /**
     * Logs the failure, shows the error layout with its retry tap, and hides the loading layout.
     */
    private fun onError(error: Throwable?) {
        Timber.e(error)
        showErrorLayout()
        binding.loadingLayout.root.visibility = View.GONE
    }


    private fun onLoaded(dto: HomeContentModel?) {
        homeContent = dto
        // When the model flags a home error, the error layout is shown and the player and
        // collection rows are left as they are.
        if (dto != null && dto.homeError) {
            showErrorLayout()
        } else {
            //Setup player collection
            setupPlayerLayout(dto?.playouts)

            //Setup collections
            setupCollections(dto!!)

            binding.errorLayout.root.visibility = View.GONE
        }

        binding.loadingLayout.root.visibility = View.GONE
    }


    /**
     * The scheduled-matches row is set up again on every load, but the collection rows are built
     * only while the container is empty, so later loads leave existing rows unchanged.
     */
    private fun setupCollections(dto: HomeContentModel) {

        //Setup Scheduled Channels (Próximos jogos)
        binding.collectionsLayout.collectionScheduledChannels.setup(
            R.string.next_games_header,
            dto.getExhibitions(),
            this
        )

        // Creates the collection views only once to avoid double list drawing
        if (binding.collectionsLayout.collectionsContainer.childCount == 0) {
            context?.also { context ->
                if (!dto.content.isNullOrEmpty()) {
                    dto.content.let { collections ->
                        for ((index, collection) in collections!!.withIndex()) {
                            val videoCollectionView = VideoCollectionView(context)

                            //Setup only for first elements in the collection the position view will be diferent if
                            // there are o dont there are scheduled matchs
                            if (index == 0 && dto.exhibition.isEmpty()) {
                                val titleView =
                                    videoCollectionView.findViewById(R.id.title) as View

                                val parm = titleView.layoutParams as RelativeLayout.LayoutParams
                                // getDimension returns pixels as a float that toInt truncates; the
                                // bottom margin of 8 is also in pixels.
                                parm.setMargins(
                                    resources.getDimension(R.dimen.margin_start_items).toInt(),
                                    resources.getDimension(R.dimen.margin_top_first).toInt(),
                                    0,
                                    8
                                )
                                titleView.layoutParams = parm
                            } else {
                                val titleView =
                                    videoCollectionView.findViewById(R.id.title) as View

                                val parm = titleView.layoutParams as RelativeLayout.LayoutParams
                                parm.setMargins(
                                    resources.getDimension(R.dimen.margin_start_items).toInt(),
                                    resources.getDimension(R.dimen.margin_top_itens).toInt(),
                                    0,
                                    8
                                )
                                titleView.layoutParams = parm

                            }

                            // Passing this fragment as the listener routes taps on the row's items
                            // to videoSelected.
                            videoCollectionView.setup(
                                collection.label,
                                collection.getVideosPlayableItems(),
                                this
                            )

                            // Rows are appended in the order of dto.content, each filling the
                            // width and wrapping its height.
                            binding.collectionsLayout.collectionsContainer.addView(
                                videoCollectionView,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )

                        }
                    }
                }
            }
        }
    }

    private fun isUserPremium() = EiPreferenceHelper.getInstance().isPremium

    /**
     * Picks the current channel in this order: keep the existing one or take the first, let a
     * deep-link id override it, fall back to the first when the deep link matches nothing, and
     * also fall back when the kept channel is no longer listed. Example with channels [a, b]: a
     * kept b stays b, a deep link to b selects b, a deep link to an unknown id selects a.
     */
    private fun setupPlayerLayout(channels: ArrayList<PlayoutModel>?) {

        binding.tntPlayerView.visibility = View.GONE

        //Get user status
        val isUserLogged = EiPreferenceHelper.getInstance(context).isLoggedIn
        val isUserPremium = EiPreferenceHelper.getInstance(activity).isPremium

        // Channels are only handled when the user is logged in, premium and has at least one channel
        if (channels.isNullOrEmpty() || !isUserLogged || !isUserPremium) {
            binding.tntPlayerView.visibility = View.GONE
            binding.liveStreamNameLayout.visibility = View.GONE
        } else {


            // When a navigation between entries occurs, the current channel is maintained
            if (currentChannel == null) {

                playerAdapter?.currentCastUrl
                currentChannel = (channels[0] ?: channels[0]).let { channels[0] }
            }

            // Try to find a channel by id
            deepLinkChannelId?.also { channelId ->
                currentChannel = channels.firstOrNull { it.id == channelId }
                deepLinkChannelId = null
            }

            //Handle currentChannel null reference
            if (currentChannel == null)
            {
                currentChannel = channels[0]

            } else {
                //Handle currentChannel removed for the channel list using currentChannel id to check
                if (!channels.any { channel -> channel!!.id == currentChannel!!.id }) {
                    currentChannel = channels[0]
                }
            }


            // Records the chosen channel's id in the loaded home content.
            homeContent?.updateCurrentChannel(currentChannel?.id ?: "")

            binding.tntPlayerView.visibility = View.GONE


        }

    }

    private fun showErrorLayout() {
        // The listener is set again on each call; the tap shows the loading layout and leaves the
        // error layout visible until onLoaded or onError runs.
        binding.errorLayout.root.setOnClickListener {
            binding.loadingLayout.root.visibility = View.VISIBLE
            callback?.onRetry()
        }
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    /**
     * PUBLIC items always open, AUTHENTICATED items only for logged-in users, and SUBSCRIBER items
     * only when the premium flag is set, without a separate login check; every other case does
     * nothing.
     */
    override fun videoSelected(item: PlayableItem, view: View) {

        val isUserLogged = EiPreferenceHelper.getInstance(context).isLoggedIn
        val isPremiumUser = EiPreferenceHelper.getInstance().isPremium

        when (item.access)
        {
            AccessLevelEnum.PUBLIC -> openVOD(item)
            AccessLevelEnum.AUTHENTICATED -> {
                if (isUserLogged){
                    openVOD(item)
                }
            }
            AccessLevelEnum.SUBSCRIBER -> {
                if (isPremiumUser){
                    openVOD(item)
                }
            }
            else -> {}
        }
    }

    private fun openVOD(video: PlayableItem) {
        // Scheduled matches are handed to the host activity, so this branch requires the fragment
        // to be hosted by HomeV2Activity, or the cast fails.
        if (video is ExhibitionModel){
            (activity as HomeV2Activity).goToScheduledMatch(video.itemId)
        }else if (video is VODModel){
            val context = requireContext()
            val itemId = video.itemId
            // A missing related category is passed as an empty string; the history passed along
            // already ends with this screen's name.
            val uuid = video?.relatedCategoryUUID ?: ""
            val history = screenHistory
            startActivity(VODActivity.getIntentFromHome(context, itemId, uuid, history))
        }
    }



}
