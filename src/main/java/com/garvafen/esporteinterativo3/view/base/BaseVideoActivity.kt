/*
 * Hosts a video player in an activity: it builds a PlayerAdapter, forwards each lifecycle event to
 * it, and implements the adapter's callback so the adapter can ask for picture-in-picture, an
 * orientation change, location checks, permission requests, track dialogs and analytics events.
 * Live streams are released on pause and re-verified on resume, while on-demand video is only
 * paused and played; both are skipped while in picture-in-picture. Location-resolution and
 * permission results (request codes 123 and 124) are routed back to startPlayer with the stored
 * item. Until setupPlayer runs, every call aimed at the adapter is a no-op through the null-safe
 * calls.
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
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.framework.player.PlayerAdapter
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.video.AudioTrackDialog
import com.garvafen.esporteinterativo3.view.activity.video.ExpandedControlsActivity
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView
import com.gardelio.core.domain.estadio.content.PlayableItem

import java.util.UUID

import timber.log.Timber

/**
 * Acts as both the adapter's host callback and the audio track dialog's callback, relaying dialog
 * choices to the adapter.
 */
open class BaseVideoActivity : BaseActivity(), PlayerAdapter.Companion.Callback,
    AudioTrackDialog.Callback {
    /**
     * Read only when the options menu is inflated, so a change made after onCreateOptionsMenu
     * shows only once the menu is re-created.
     */
    var shareVideo = false
    protected var playerAdapter: PlayerAdapter? = null
    /**
     * Chooses between release-and-restart (live) and pause-and-play (on demand) across onPause and
     * onResume.
     */
    var isLive = false
    /**
     * Set whenever picture-in-picture ends and never cleared in this class; subclasses read it.
     */
    protected var backstackLost = false

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * delayed retry runs on that thread.
     */
    private val handler = Handler()
    /**
     * Random per activity instance and handed to the adapter at construction; the UNIQUE_ID extra
     * of each ACTION_PLAYER broadcast is passed to the adapter unfiltered.
     */
    private val uniqueId = UUID.randomUUID().toString()
    private var playerReceiver: BroadcastReceiver? = null
    private var pipReceiver: BroadcastReceiver? = null
    private var runnable: Runnable? = null
    /**
     * Last item accepted by startPlayer, kept so live playback and the location or permission
     * follow-ups can reuse it; cleared in onDestroy.
     */
    private var playableItem: PlayableItem? = null
    /**
     * True only between an onPause that released a live stream and the next onResume, so resume
     * re-verifies just a stream that was actually released.
     */
    private var liveReleased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate until onDestroy, unlike pipReceiver.
        playerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("ACTION_PLAYER" != intent.action) return
                playerAdapter?.onPlayerReceiver(intent.getStringExtra("UNIQUE_ID"))
            }
        }
        registerReceiver(playerReceiver, IntentFilter("ACTION_PLAYER"))

        // Registered only while in picture-in-picture mode
        pipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("media_control" != intent.action) return
                // A missing control_type extra arrives at the adapter as 0.
                playerAdapter?.onPiPReceiver(intent.getIntExtra("control_type", 0))
            }
        }
    }

    fun setupPlayer(
        playerView: TNTPlayerView?,
        castMiniControllerView: View?, pipContainer: ViewGroup?, live: Boolean, savedInstanceState : Bundle?
    ){
        isLive = live
        playerAdapter = PlayerAdapter(
            uniqueId,
            this,
            playerView,
            castMiniControllerView, pipContainer, savedInstanceState, this
        )
    }

    open fun startPlayer(
        item: PlayableItem,
        live: Boolean){
        // Skips an item whose itemId matches the stored one: startPlayer(A) verifies A, a second
        // startPlayer(A) does nothing, and startPlayer(B) replaces A and verifies B.
        if(playableItem?.itemId != item.itemId) {
            playableItem = item
            isLive = live
            playerAdapter?.verifyStreaming(this, item, isLive)
        }
    }

    override fun onStart() {
        super.onStart()
        playerAdapter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // In picture-in-picture the video stays on screen, so playback is left as it is.
        if(!isInPiPMode()) {
            if (isLive) {
                playableItem?.let{
                    if (liveReleased) {
                        liveReleased = false
                        // Calls the adapter directly because startPlayer would skip this item, its
                        // itemId being the stored one.
                        playerAdapter?.verifyStreaming(this, it, isLive)
                    }
                }
            } else {
                playerAdapter?.play()
            }
        }
        // Runs whether or not the activity is in picture-in-picture.
        playerAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if(!isInPiPMode()){
            if(isLive){
                // Live playback is torn down rather than paused; onResume undoes this through
                // liveReleased.
                playerAdapter?.releasePlayer(true)
                liveReleased = true
            }
            else{
                playerAdapter?.pause()
            }
        }
        playerAdapter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        playerAdapter?.onStop()
    }

    private fun isInPiPMode(): Boolean {
        // Picture-in-picture does not exist below API 24, so older devices always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInPictureInPictureMode
        } else false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            menuInflater.inflate(
                if (shareVideo) R.menu.cast_and_share_menu else R.menu.cast_menu,
                menu
            )
            // Both menu resources must contain cast_media_route_menu_item for the cast button to
            // be wired.
            CastButtonFactory.setUpMediaRouteButton(
                this,
                menu, R.id.cast_media_route_menu_item
            )
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called when the user leaves the app, for example with Home; the adapter decides whether to
     * go into picture-in-picture and calls back enterPiP.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        playerAdapter?.enterPiP()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The media_control receiver is registered on entering picture-in-picture and unregistered
        // on leaving it, so the adapter gets overlay control actions only while they can be
        // pressed.
        pipReceiver?.let {
            if (isInPictureInPictureMode) {
                registerReceiver(
                    it, IntentFilter("media_control")
                )
            } else {
                unregisterReceiver(it)
            }
        }
        playerAdapter?.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if(!isInPictureInPictureMode){
            backstackLost = true
        }
    }

    override fun setNewOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    /**
     * PictureInPictureParams exists from API 26 on; below that the request is ignored.
     */
    override fun enterPiP(params: PictureInPictureParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(params)
        }
    }

    override fun setPiPParams(params: PictureInPictureParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setPictureInPictureParams(params)
        }
    }

    /**
     * Asks Google Play services whether the device's location settings satisfy the request; the
     * answer arrives asynchronously in the completion listener.
     */
    override fun checkLocationSettings(locationRequest: LocationRequest) {
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(
                LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .build()
            )
            .addOnCompleteListener {
                try {
                    // getResult with ApiException rethrows a failed task's ApiException, sending
                    // control to the catch block.
                    val response = it.getResult(
                        ApiException::class.java
                    )
                    playableItem?.let{
                        startPlayer(it, isLive)
                    }
                } catch (exception: ApiException) {
                    // Status codes other than the two handled here end silently.
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                // Result comes back in onActivityResult with request code 123
                                startIntentSenderForResult(
                                    (exception as ResolvableApiException).resolution.intentSender,
                                    123,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Toast.makeText(
                                    this,
                                    "N\u00e3o foi poss\u00edvel ativar GPS",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } catch (e: ClassCastException) {
                                Toast.makeText(
                                    this,
                                    "N\u00e3o foi poss\u00edvel ativar GPS",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    this,
                                    "N\u00e3o foi poss\u00edvel ativar GPS",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                        }
                        // The settings cannot be fixed through a dialog, so the user is only told.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Toast.makeText(
                            this,
                            "GPS n\u00e3o dispon\u00edvel",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
    }

    /**
     * The answer arrives in onRequestPermissionsResult, which acts only on request code 124.
     */
    override fun checkLocationPermission(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            permissions,
            requestCode
        )
    }

    override fun showVideoTrackSelectionDialog(
        trackSelector: DefaultTrackSelector,
        rendererIndex: Int,
        allowAdaptiveSelections: Boolean
    ) {
        // Avoids showing a dialog on an activity that is already finishing.
        if (!isFinishing) {
            val dialog = TrackSelectionDialogBuilder(
                this,
                getString(R.string.exo_track_selection_title_video),
                trackSelector,
                rendererIndex
            )
                .setShowDisableOption(false)
                .setAllowAdaptiveSelections(allowAdaptiveSelections).build()
            dialog.show()
            dialog.setOnDismissListener {
                playerAdapter?.onVideoTrackSelectionDialogDismiss()
            }
        }
    }

    override fun showAudioTrackSelectionDialog(
        audioTrackGroupArray: TrackGroupArray,
        currentAudioTrackGroup: TrackGroup
    ) {
        // The dialog reports back through onAudioTrackSelected and onAudioTrackDialogDismiss
        // below.
        AudioTrackDialog(
            audioTrackGroupArray,
            currentAudioTrackGroup,
            this
        ).show(supportFragmentManager,
            "audio_track_dialog"
        )
    }

    override fun showExpandedControlsActivity() {
        startActivity(Intent(this, ExpandedControlsActivity::class.java))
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
        AnalyticsEventsHelper.sendVideoEvent(this, mFirebaseAnalytics, action, videoName)
    }

    override fun sendStreamingToEvent() {
        AnalyticsEventsHelper.sendStreamingToEvent(this, mFirebaseAnalytics)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was interrupted; only the first result is
        // checked, so one permission per request is expected.
        if (requestCode == 124
            && grantResults.isNotEmpty()
        ) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                playableItem?.let{
                    startPlayer(it,
                        isLive
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123 matches the startIntentSenderForResult call in checkLocationSettings; a cancelled
        // dialog leaves nothing to do.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Drops any pending retry so repeated results queue only one.
            removeRunnable()
            // Give the location provider a moment to come up before retrying
            runnable = Runnable {
                playableItem?.let{
                    startPlayer(it,
                        isLive
                    )
                }
            }
            runnable?.let{
                // The retry runs 2000 ms later, on the handler's thread.
                handler.postDelayed(
                    it,
                    2000
                )
            }
        }
    }

    /**
     * Removes only the runnable currently stored; one replaced earlier without removal stays
     * queued.
     */
    private fun removeRunnable() {
        runnable?.let{ handler.removeCallbacks(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the adapter store its state in the same bundle it is later constructed with through
        // setupPlayer.
        playerAdapter?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        playableItem = null
        // The adapter is destroyed before the receivers go, and nulling it turns any late callback
        // into a no-op.
        playerAdapter?.onDestroy()
        playerAdapter = null
        playerReceiver?.let {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is the usual case for pipReceiver outside picture-in-picture, so failures
                // are logged and ignored.
                unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        playerReceiver = null
        pipReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        pipReceiver = null
        // Clears the delayed retry so the handler queue no longer refers to this activity.
        removeRunnable()
    }
}
