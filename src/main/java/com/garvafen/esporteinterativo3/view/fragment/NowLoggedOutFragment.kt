/*
 * Shows the exhibitions and playout lists for a signed-out user on the screen named "AGORA", with
 * loading and error states. The flow follows the live screen: onCreate copies the screen history,
 * reports the screen and appends its name. onCreateView builds the binding, observes the view
 * model's value and error LiveData and requests data. A model with homeError set, or an error,
 * shows the error layout; otherwise both collections are filled, and the loading layout is hidden
 * either way. Retry taps are handed to the RetryListener set through setCallback.
 */
package com.garvafen.esporteinterativo3.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.FragmentNowLoggedOutBinding
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.content.PlayableItem
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Passed as the selection listener to both collections.
 */
class NowLoggedOutFragment : BaseFragment(), VideoSelectedListener {

    private var callback: RetryListener? = null
    private lateinit var viewModel: NowLoggedOutFragmentViewModel
    private var homeDTO: HomeContentModel? = null
    private lateinit var binding: FragmentNowLoggedOutBinding

    companion object {
        private const val SIGN_UP_REQUEST_CODE = 100
        private const val SCREEN_NAME = "AGORA"

        @JvmStatic
        fun newInstance(screenHistory: ArrayList<String>?): NowLoggedOutFragment =
            NowLoggedOutFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("SCREENS_HISTORY", screenHistory)
                }
            }
    }

    private var screenHistory: ArrayList<String>? = null


    fun setCallback(callback: RetryListener) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The copy means appending below does not change the list object the arguments hold.
            screenHistory = arguments?.getStringArrayList("SCREENS_HISTORY")?.let { list -> ArrayList(list) }
        }
        setCurrentScreen(screenHistory, SCREEN_NAME)
        // With no history the list ends as ["AGORA"].
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }

        screenHistory?.add(SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNowLoggedOutBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.VISIBLE
        // Scoped to this fragment, so the view model and its subscription outlive a recreated
        // view.
        viewModel = ViewModelProviders.of(this).get(NowLoggedOutFragmentViewModel::class.java)
        viewModel.homeLiveData.observe(viewLifecycleOwner, Observer { onLoaded(it) })
        viewModel.homeErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { onError(it) })
        // Called on every view creation; the loading layout stays visible until a value or error
        // arrives.
        viewModel.getHomeData()

        return binding.root
    }

    private fun onLoaded(dto: HomeContentModel) {
        homeDTO = dto
        if (dto.homeError) showErrorLayout() else {
            setupCollections(dto)
            binding.errorLayout.root.visibility = View.GONE
        }
        binding.loadingLayout.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        showErrorLayout()
        binding.loadingLayout.root.visibility = View.GONE
    }

    private fun showErrorLayout() {
        // Re-set each time the error shows; a tap shows loading again and asks the callback, if
        // any, to retry.
        binding.errorLayout.root.setOnClickListener {
            binding.loadingLayout.root.visibility = View.VISIBLE
            callback?.onRetry()
        }
        binding.errorLayout.root.visibility = View.VISIBLE
    }


    private fun setupCollections(dto: HomeContentModel) {

        binding.collectionExhibitionsChannels.setup(
            R.string.next_games_header,
            dto.getExhibitions(),
            this
        )
        // This call gives the listener before the items, the reverse of the call above.
        binding.collectionPlayoutChannels.setup(
            R.string.playout_channels,
            this,
            dto.getPlayoutsVods()
        )

    }

    override fun videoSelected(item: PlayableItem, view: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
