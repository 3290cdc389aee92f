/*
 * Shows the home screen: a video player, a loading layout and an error layout, fed by
 * HomeFragmentViewModel. onCreate reads the screen history and deep-link channel id from the
 * arguments written by newInstance. onCreateView inflates the binding, starts in the loading
 * state, observes the ViewModel's data and error LiveData, and requests data. Errors show a
 * tappable error layout that hands retry to a RetryListener set through setCallback. Carousel taps
 * open the banner URL in an external viewer, and video taps send premium users to the scheduled
 * match.
 */
package com.garvafen.esporteinterativo3.view.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.analytics.AnalyticsScreenName.SCREENS_HISTORY
import com.garvafen.esporteinterativo3.databinding.FragmentHomeBinding
import com.garvafen.esporteinterativo3.listener.CarroseulListener
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.view.adapter.HomeLiveCollectionAdapter
import com.garvafen.esporteinterativo3.view.base.BaseVideoFragment
import com.gardelio.core.domain.ChannelModel
import com.gardelio.core.domain.FeaturedModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayableItem

import timber.log.Timber

class HomeFragment : BaseVideoFragment(), VideoSelectedListener, HomeLiveCollectionAdapter.Companion.Callback,
    CarroseulListener {
    /**
     * Read back from the saved state in onCreateView and written out again in onSaveInstanceState,
     * so it survives re-creation.
     */
    private var currentChannel: ChannelModel? = null
    private var homeDTO: HomeContentModel? = null
    private var screenHistory: ArrayList<String>? = null
    /**
     * Stays null when newInstance was given no id, because -1 is stored for that case.
     */
    private var deepLinkChannelId: Int? = null
    private lateinit var viewModel: HomeFragmentViewModel
    private lateinit var binding: FragmentHomeBinding
    /**
     * When no listener has been set, tapping the error layout only shows the loading layout again.
     */
    private var callback: RetryListener? = null

    fun setCallback(callback: RetryListener) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            // Copies into a new list so the append in this method changes this fragment's own
            // list, not the one held in the arguments bundle.
            screenHistory = it.getStringArrayList(SCREENS_HISTORY)?.let { list -> ArrayList(list) }
            // Bundle.getInt returns 0 for a missing key, so -1 appears only when newInstance wrote
            // it. newInstance(history, null) stores -1 and leaves this field null, while
            // newInstance(history, 7) sets it to 7.
            val deepId = it.getInt(DEEP_LINK_CHANNEL_ID)
            if (deepId != -1) {
                deepLinkChannelId = deepId
            }
        }

        // Receives the history as it was passed in, possibly null, before this screen's own name
        // is appended.
        setCurrentScreen(screenHistory, SCREEN_NAME)
        if (null == screenHistory) {
            screenHistory = arrayListOf()
        }
        screenHistory?.add(SCREEN_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        // A null saved state, as on first creation, leaves currentChannel null.
        currentChannel = savedInstanceState?.getSerializable(CURRENT_CHANNEL) as ChannelModel?

        setupPlayer(binding.tntPlayerView, binding.castMiniController, activity?.findViewById(R.id.pipContainer), true, savedInstanceState)

        // The loading state stays up until the ViewModel delivers either data or an error.
        binding.run {
            errorLayout.root.visibility = View.GONE
            loadingLayout.root.visibility = View.VISIBLE
        }

        // The ViewModel is scoped to this fragment and so outlives view re-creation. Observers
        // bound to viewLifecycleOwner are removed when the view is destroyed, so each new view
        // registers exactly one pair.
        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel::class.java)
        viewModel.homeLiveData.observe(viewLifecycleOwner, Observer {
            onLoaded(it)
        })
        viewModel.homeErrorLiveData.observe(viewLifecycleOwner, Observer {
            onError(it)
        })
        viewModel.getHomeData()


        return binding.root
    }

    private fun onLoaded(dto: HomeContentModel) {
    }

    /**
     * Logs the error, shows the retry layout and hides the loading spinner.
     */
    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        showErrorLayout()
        binding.loadingLayout.root.visibility = View.GONE
    }

    private fun showErrorLayout() {
        binding.run {
            // Tapping shows loading again but leaves the error layout visible; the listener behind
            // callback decides what is reloaded.
            errorLayout.root.setOnClickListener {
                loadingLayout.root.visibility = View.VISIBLE
                callback?.onRetry()
            }

            errorLayout.root.visibility = View.VISIBLE
        }
    }

    override fun onLiveItemSelected(channel: PlayableItem) {
        TODO("Not yet implemented")
    }

    override fun videoSelected(item: PlayableItem, view: View) {
        // Non-premium users get no response, and nothing happens while the fragment is detached
        // and context is null. A null itemId is sent as an empty string.
        if (isUserPremium()) {
            context?.let {
                (activity as HomeV2Activity).goToScheduledMatch(item.itemId ?: "")
            }
        }
    }

    private fun isUserPremium() = EiPreferenceHelper.getInstance().isPremium()

    /**
     * Returns early on a null model or when Utils.isStringEmpty reports the URL empty. Any
     * exception from parsing or from startActivity, such as having no app that handles the URI, is
     * logged and recorded in Crashlytics, and in that case the analytics event is not sent.
     */
    override fun onClickCarroseulItem(model: FeaturedModel?) {
        model ?: return
        val url = model.url
        if (Utils.isStringEmpty(url)) {
            return
        }
        try {
            val uri = Uri.parse(url)
            if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                startActivity(intent)
            }
            AnalyticsEventsHelper.sendSubscriptionOpenEvent(activity, mFirebaseAnalytics, "home_banner", "")
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(CURRENT_CHANNEL, currentChannel)
    }

    companion object {
        private const val CURRENT_CHANNEL = "CURRENT_CHANNEL"
        private const val SCREEN_NAME = "Início"
        private const val SIGN_UP_REQUEST_CODE = 100
        private const val DEEP_LINK_CHANNEL_ID = "DEEP_LINK_CHANNEL_ID"

        /**
         * A null deepLinkChannelId is stored as -1, which onCreate reads as no deep link.
         */
        @JvmStatic
        fun newInstance(screenHistory: ArrayList<String>?, deepLinkChannelId: Int?) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(SCREENS_HISTORY, screenHistory)
                    putInt(DEEP_LINK_CHANNEL_ID, deepLinkChannelId ?: -1)
                }
            }
    }
}
