/*
 * Hosts a video player inside a fragment: it creates a PlayerAdapter with a random per-instance
 * id, passes lifecycle events to it, and implements the adapter's callbacks that need the fragment
 * or its activity (orientation, picture-in-picture, location checks, track dialogs, analytics).
 * setupPlayer must run before startPlayer, because until then the adapter is null and startPlayer
 * only stores the item. Playback begins in verifyStreaming. When location settings or permission
 * get in the way, request code 123 (settings resolution) or 124 (permission) leads back to
 * startPlayer with the stored item. One receiver for player broadcasts is registered with the
 * view. Another for PiP media controls is registered only while in PiP. Both are unregistered in
 * onDestroyView.
 */
package com.garvafen.esporteinterativo3.view.base

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.framework.player.PlayerAdapter
import com.garvafen.esporteinterativo3.view.activity.video.AudioTrackDialog
import com.garvafen.esporteinterativo3.view.activity.video.ExpandedControlsActivity
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment
import com.gardelio.core.domain.estadio.content.PlayableItem

import java.util.UUID

import timber.log.Timber

/**
 * Open base class that video screens extend; it is also the listener for the adapter and for the
 * audio track dialog.
 */
open class BaseVideoFragment : BaseFragment(), PlayerAdapter.Companion.Callback, AudioTrackDialog.Callback{

    /**
     * Last item passed to startPlayer. Resume, permission grant and location-settings success
     * replay it. It is cleared when the view is destroyed.
     */
    private var playableItem: PlayableItem? = null
    protected var playerAdapter: PlayerAdapter? = null
    var isLive = false
    private var playerReceiver: BroadcastReceiver? = null
    private var pipReceiver: BroadcastReceiver? = null
    /**
     * At most one delayed restart is pending at a time. removeRunnable cancels it before a new one
     * is posted and on view destruction.
     */
    private var runnable: Runnable? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * posted restarts run there.
     */
    private val handler = Handler()
    var shareVideo = false
    /**
     * Fixed for this fragment instance and given to the adapter as its identity.
     */
    private val uniqueId = UUID.randomUUID().toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Passes the UNIQUE_ID extra of each ACTION_PLAYER broadcast to the adapter, which decides
        // what to do with it.
        playerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "ACTION_PLAYER" -> playerAdapter?.onPlayerReceiver(intent.getStringExtra("UNIQUE_ID"))
                }
            }
        }

        // Registered on the activity, so it must be unregistered in onDestroyView or the receiver
        // outlives the view.
        activity?.registerReceiver(playerReceiver, IntentFilter("ACTION_PLAYER"))

        // Created here but registered only in onPictureInPictureModeChanged, when PiP starts. A
        // missing control_type extra arrives as 0.
        pipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "media_control" -> playerAdapter?.onPiPReceiver(intent.getIntExtra("control_type", 0))
                }
            }
        }
    }

    fun setupPlayer(tntPlayerView: TNTPlayerView?, castMiniControllerView: View?, pipContainer: ViewGroup?, isLive: Boolean, savedInstanceState: Bundle?) {
        this.isLive = isLive
        playerAdapter = PlayerAdapter(uniqueId, context, tntPlayerView, castMiniControllerView, pipContainer, savedInstanceState, this)
    }

    open fun startPlayer(playableItem: PlayableItem, isLive: Boolean) {
        // Ignores a repeat call for the same itemId while the adapter already holds an item, so
        // the current stream is not restarted.
        if (playerAdapter?.currentPlayableItem != null && this.playableItem?.itemId == playableItem.itemId) {
            return
        }
        this.playableItem = playableItem
        this.isLive = isLive

        playerAdapter?.verifyStreaming(activity, playableItem, isLive)
    }

    override fun onStart() {
        super.onStart()

        playerAdapter?.onStart()
    }

    override fun onResume() {
        super.onResume()

        // The activity still pauses and resumes while in PiP, but playback must keep running in
        // the small window, so the play/pause logic is skipped.
        if (!isInPictureInPictureMode()) {
            // Live content is verified again through startPlayer, because onPause released its
            // player. VOD just continues from where pause left it.
            if (isLive)
                playableItem?.let { startPlayer(it, isLive) }
            else
                playerAdapter?.play()
        }

        playerAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()

        if (!isInPictureInPictureMode()) {
            // Live streams are released rather than paused; VOD keeps its position with pause.
            if (isLive)
                playerAdapter?.releasePlayer(true)
            else
                playerAdapter?.pause()
        }

        playerAdapter?.onPause()
    }

    override fun onStop() {
        super.onStop()

        playerAdapter?.onStop()
    }

    private fun isInPictureInPictureMode(): Boolean {
        // PiP exists only from API 24; older devices always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) activity?.isInPictureInPictureMode == true else false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // shareVideo must be set before the menu is inflated to get the share item.
        val menuType = if (shareVideo) R.menu.cast_and_share_menu else R.menu.cast_menu
        inflater.inflate(menuType, menu)

        // Connects the menu's media route item to the Cast framework so it can show the cast
        // button.
        context?.let { CastButtonFactory.setUpMediaRouteButton(it, menu, R.id.cast_media_route_menu_item) }

        super.onCreateOptionsMenu(menu, inflater)
    }

    fun onUserLeaveHint() {
        // Only a fragment with a live view asks the adapter to enter PiP.
        if (view != null) playerAdapter?.enterPiP()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // Media-control broadcasts are only wanted while in PiP. unregisterReceiver throws if the
        // receiver was never registered, so that failure is only logged.
        pipReceiver?.let { receiver ->
            if (isInPictureInPictureMode) {
                activity?.registerReceiver(receiver, IntentFilter("media_control"))
            } else {
                try {
                    activity?.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        playerAdapter?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    //region PlayerAdapter.Companion.Callback

    override fun setNewOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    override fun enterPiP(params: PictureInPictureParams) {
        // PictureInPictureParams exist only from API 26. Below that, both PiP callbacks do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.enterPictureInPictureMode(params)
        }
    }

    override fun setPiPParams(params: PictureInPictureParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.setPictureInPictureParams(params)
        }
    }

    override fun checkLocationSettings(locationRequest: LocationRequest) {
        context?.also { ctx ->
            val settingsClient = LocationServices.getSettingsClient(ctx)
            val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            val task = settingsClient.checkLocationSettings(locationSettingsRequest)

            // getResult rethrows a failed task as ApiException. On success, playback is retried
            // with the stored item.
            task.addOnCompleteListener {
                try {
                    it.getResult(ApiException::class.java)

                    playableItem?.let { item -> startPlayer(item, isLive) }
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                val resolvable = exception as ResolvableApiException
                                // Opens the system dialog to change location settings. Its result
                                // comes back in onActivityResult under request code 123.
                                startIntentSenderForResult(resolvable.resolution.intentSender, 123, null, 0, 0, 0, null)
                            } catch (e: IntentSender.SendIntentException) {
                                Toast.makeText(ctx, "Não foi possível ativar GPS", Toast.LENGTH_SHORT).show()
                            } catch (e: ClassCastException) {
                                Toast.makeText(ctx, "Não foi possível ativar GPS", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                Toast.makeText(ctx, "Não foi possível ativar GPS", Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The settings cannot be fixed from the app, so only a message is shown.
                        // Other status codes are ignored.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Toast.makeText(ctx, "GPS não disponível", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun checkLocationPermission(permissions: Array<String>, requestCode: Int) {
        // The result comes back in onRequestPermissionsResult, which acts only on request code
        // 124.
        requestPermissions(permissions, requestCode)
    }

    override fun showVideoTrackSelectionDialog(trackSelector: DefaultTrackSelector, rendererIndex: Int, allowAdaptiveSelections: Boolean) {
        activity?.let { nnActivity ->
            if (!nnActivity.isFinishing) {
                val dialog = TrackSelectionDialogBuilder(nnActivity, getString(R.string.exo_track_selection_title_video), trackSelector, rendererIndex)
                    .setShowDisableOption(false)
                    .setAllowAdaptiveSelections(allowAdaptiveSelections).build()
                dialog.show()
                // The listener is attached after show, and it still runs on dismiss, letting the
                // adapter react when the dialog closes.
                dialog.setOnDismissListener { playerAdapter?.onVideoTrackSelectionDialogDismiss() }
            }
        }
    }

    override fun showAudioTrackSelectionDialog(audioTrackGroupArray: TrackGroupArray, currentAudioTrackGroup: TrackGroup) {
        // The child fragment manager ties the dialog to this fragment. Its selection and dismiss
        // events come back through the AudioTrackDialog.Callback methods below.
        AudioTrackDialog(audioTrackGroupArray, currentAudioTrackGroup, this).show(childFragmentManager, "audio_track_dialog")
    }

    override fun showExpandedControlsActivity() {
        activity?.let {
            startActivity(Intent(it, ExpandedControlsActivity::class.java))
        }
    }

    override fun playVOD(vod: PlayableItem) {
        playerAdapter?.playVOD(vod)
    }

    override fun onAudioTrackDialogDismiss() {
        playerAdapter?.onAudioTrackDialogDismiss()
    }

    override fun onAudioTrackSelected(trackIndex: Int) {
        playerAdapter?.onAudioTrackSelected(trackIndex)
    }

    override fun sendVideoEvent(action: String, videoName: String?) {
        // mFirebaseAnalytics comes from BaseFragment; this only passes the event on to the helper.
        AnalyticsEventsHelper.sendVideoEvent(activity, mFirebaseAnalytics, action, videoName)
    }

    override fun sendStreamingToEvent() {
        AnalyticsEventsHelper.sendStreamingToEvent(activity, mFirebaseAnalytics)
    }
    //endregion


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 124) {
            // Only the first permission result is checked. An empty array, which a cancelled
            // request can produce, does not restart playback.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                playableItem?.let { startPlayer(it, isLive) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Replaces any pending restart, then retries the stored item 2000 ms after the user
            // accepted the settings change. A cancelled dialog does nothing.
            123 -> if (resultCode == Activity.RESULT_OK) {
                removeRunnable()
                runnable = Runnable {
                    playableItem?.let { startPlayer(it, isLive) }
                }
                runnable?.let { handler.postDelayed(it, 2000) }
            }
        }
    }

    private fun removeRunnable() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        playerAdapter?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The item is cleared before the adapter is destroyed, so a late callback has nothing to
        // replay.
        playableItem = null
        playerAdapter?.onDestroy()
        playerAdapter = null

        playerReceiver?.let {
            try {
                // Failing to unregister, for example with no activity attached, is logged and does
                // not stop the teardown.
                activity?.unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
            playerReceiver = null
        }

        pipReceiver?.let {
            try {
                activity?.unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        pipReceiver = null

        // Cancels a pending settings-triggered restart so it cannot fire after the view and
        // adapter are gone.
        removeRunnable()
    }
}
