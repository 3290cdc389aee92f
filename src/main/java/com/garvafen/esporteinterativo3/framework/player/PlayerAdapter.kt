/*
 * Drives one inline video player: it checks that a stream may play, builds an ExoPlayer for it,
 * and moves the player layout between its normal container, a fullscreen dialog and a
 * picture-in-picture container. verifyStreaming is the entry point. Live items first pass a
 * location check and doAPIValidation, which fetches a token and records the item id in
 * streamsAllowed; initPlayer then builds the player and preparePlayerAndPlay loads the tokenized
 * URL. On-demand items go straight to initPlayer. ExoPlayer state callbacks are mapped onto layout
 * states of the player view, and the cast, progress, up-next and location helpers report back
 * through the interfaces this class implements, while dialogs, permission requests, orientation
 * changes and analytics events go to the host through Callback. The host must forward the
 * lifecycle methods; onDestroy nulls the views, the context, the helpers and the callback.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.location.LocationRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.ChromeCastCallback
import com.garvafen.esporteinterativo3.utils.OrientationUtils
import com.garvafen.esporteinterativo3.utils.ReviewManagerSingleton
import com.garvafen.esporteinterativo3.utils.SimpleOrientationListener
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView
import com.player.CustomEventLogger
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.interactor.ContentUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

/**
 * One instance acts as listener for the bottom sheet, ExoPlayer, cast state and the cast,
 * progress, up-next and more-VODs helpers, so all of them call back into the same object and share
 * its fields; the host may pass null for any view, context or callback.
 */
@SuppressLint("CheckResult")
class PlayerAdapter(
    private val uniqueId: String,
    private var context: Context?,
    private var tntPlayerView: TNTPlayerView?,
    private var castMiniControllerView: View?,
    private var pipContainer: ViewGroup?,
    private var savedInstanceState: Bundle?,
    callback: Companion.Callback?
) : BottomSheetBehavior.BottomSheetCallback(), Player.EventListener,
    ChromeCastCallback, CastAdapter.Companion.Callback, ProgressAdapter.Companion.Callback,
    UpNextAdapter.Companion.Callback, MoreVODSAdapter.Companion.Callback {

    /**
     * Filled by the component.inject call at the start of init; doAPIValidation is its only reader
     * here, and reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var streamingUseCase: ContentUseCase

    /**
     * Holds the pending location-plus-token request started by doAPIValidation; dispose cancels it
     * before a new request and in onDestroy, so a late reply for an earlier item cannot reach
     * initPlayer.
     */
    private var disposable: Disposable? = null

    private var castAdapter: CastAdapter? = null
    private var locationAdapter: LocationAdapter? = null
    private var progressAdapter: ProgressAdapter? = null
    private var youboraAdapter: YouboraAdapter? = null
    /**
     * Public so the host can reach it directly; it becomes null in onDestroy, so outside callers
     * need a null check.
     */
    var upNextAdapter: UpNextAdapter? = null

    private var moreVodsAdapter: MoreVODSAdapter? = null

    /**
     * Set only by verifyStreaming, and its itemId is both the key for the early return there and
     * the streamsAllowed lookup. It is cleared by releasePlayer(true), by leaving PiP while
     * stopped on a live stream, and by onDestroy.
     */
    var currentPlayableItem: PlayableItem? = null
        private set
    /**
     * True when the last player error had an HTTP 403 cause; onPlayerStateChanged reads it in IDLE
     * to choose GeoLock over the generic error layout, and READY resets it.
     */
    private var geoBlock = false
    /**
     * Set by onPlayerError for every error that is not behind-live-window; IDLE shows an error
     * layout only while it is true, and READY clears it.
     */
    private var playerError = false
    /**
     * Token from the last successful validation, passed to getUrlWithSjwt whenever the playback or
     * cast URL is built.
     */
    private var sjwToken: String? = null
    /**
     * Item ids that already got a token; a listed item skips doAPIValidation on a later
     * verifyStreaming or retry tap and goes straight to initPlayer. Created on the first success
     * and cleared only in onDestroy.
     */
    private var streamsAllowed: HashSet<String>? = null

    /**
     * Mirrors onStart and onStop so onPictureInPictureModeChanged can tell, when PiP ends, whether
     * the host has been stopped.
     */
    private var stopped = false

    //region Exoplayer properties
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Controller for video tracks.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Restored from the saved bundle in init, written back in onSaveInstanceState and carried
     * across player rebuilds by initPlayer, so quality and audio overrides survive; null means
     * initPlayer builds default parameters.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null

    /**
     * Data source factory.
     */
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * The renderer index for the current video in the player.
     */
    private var currentRendererVideoIndex: Int? = null

    /**
     * Current audio track selected.
     */
    private var currentAudioTrackGroup: TrackGroup? = null

    /**
     * Array with available audio tracks on player.
     */
    private var audioTrackGroupArray: TrackGroupArray? = null
    //endregion

    // PiP
    private var pictureInPictureParams: PictureInPictureParams? = null

    //region Chrome
    private var isLive: Boolean = false
    //endregion

    //region Fullscreen
    private var simpleOrientationListener: SimpleOrientationListener? = null
    /**
     * Fullscreen-theme dialog that receives the player layout in landscape; its back press
     * handling and show listener are set up in init.
     */
    private var fullscreenDialog: Dialog? = null

    // Player layout while it is moved into the fullscreen dialog or the PiP container
    private var auxPlayerContentView: View? = null

    //endregion

    //region Callback
    private var callback: Companion.Callback? = callback
    //endregion

    init {
        // Injection has to come first because streamingUseCase is lateinit and is read as soon as
        // a validation starts.
        EsporteInterativoApplication.get().component.inject(this)

        // Track overrides saved by onSaveInstanceState come back here and are applied when
        // initPlayer creates the selector.
        trackSelectorParameters =
            savedInstanceState?.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS)

        // The helpers, the orientation listener and the dialog are created only when a context was
        // passed; with a null context they stay null and later calls on them are skipped by the
        // safe calls.
        context?.let {
            // This instance is passed for both listener parameters of the cast adapter.
            castAdapter = CastAdapter(it, this, this)
            locationAdapter = LocationAdapter(it)
            // The progress adapter gets the seek bar and the saved bundle; preparePlayerAndPlay
            // later seeks on-demand items to its currentPosition.
            progressAdapter = ProgressAdapter(
                tntPlayerView?.seekBar, savedInstanceState, this
            )
            youboraAdapter = YouboraAdapter()
            upNextAdapter = UpNextAdapter(
                it, tntPlayerView?.upNextContainer, this
            )

            // Turning the device sideways opens fullscreen and turning it upright closes it,
            // unless the system rotation lock is on; the listener runs only between onResume and
            // onPause, which enable and disable it.
            simpleOrientationListener = object : SimpleOrientationListener(it) {
                override fun onLandscape(orientation: Int) {
                    if (OrientationUtils.isDeviceOrientationLocked(it)) {
                        return
                    }

                    upNextAdapter?.onLandscape()

                    // The raw rotation is forwarded so openFullscreenDialog can choose between
                    // normal and reverse landscape.
                    openFullscreenDialog(orientation)
                }

                override fun onPortrait(orientation: Int) {
                    if (OrientationUtils.isDeviceOrientationLocked(it)) {
                        return
                    }

                    upNextAdapter?.onPortrait()

                    closeFullscreenDialog()
                }
            }

            // A back press first moves the layout back to its container and resets orientation,
            // then super closes the dialog; without the close call the player layout would remain
            // inside the closed dialog and auxPlayerContentView would keep pointing at it.
            val dialog = object : Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                override fun onBackPressed() {
                    closeFullscreenDialog()
                    super.onBackPressed()
                }
            }

            fullscreenDialog = dialog.apply {
                // Immersive flags are applied each time the dialog shows, through its window's
                // decor view.
                setOnShowListener {
                    val decorView: View? = window?.decorView
                    hideSystemUI(decorView)
                }
            }
        }

        // region Player View / Controls
        /***
         * Player Listeners
         */
        tntPlayerView?.run {
            // The selected state is flipped first and then decides the action, so the button both
            // shows and drives fullscreen; ROTATION_270 leads to plain landscape in
            // openFullscreenDialog.
            btnFullscreen?.let {
                it.setOnClickListener { vw ->
                    vw.isSelected = !vw.isSelected

                    if (vw.isSelected) openFullscreenDialog(Surface.ROTATION_270)
                    else closeFullscreenDialog()
                }
            }
        }

        // Hidden unless the device feature and the app-op both allow picture-in-picture, as
        // checked by hasPiP when the adapter is constructed.
        tntPlayerView?.btnPiP?.visibility =
            if (hasPiP()) View.VISIBLE else View.GONE

        tntPlayerView?.btnPiP?.setOnClickListener { _ ->
            enterPiP()
        }

        // Only resumes a player that already exists; it never builds one.
        tntPlayerView?.btnPlay?.setOnClickListener { _ ->
            exoPlayer?.let { it.playWhenReady = true }
        }

        // Selected while the quality dialog is shown; onVideoTrackSelectionDialogDismiss clears it
        // when the host reports the dialog closed.
        tntPlayerView?.btnVideoQuality?.let {
            it.setOnClickListener { vw ->
                vw.isSelected = !vw.isSelected

                tntPlayerView?.updatePlayerButtons()

                showQualityDialog()
            }
        }

        tntPlayerView?.btnSoundChannel?.let {
            it.setOnClickListener { vw ->
                vw.isSelected = !vw.isSelected

                tntPlayerView?.updatePlayerButtons()

                // The audio dialog opens only after onTracksChanged has found both the audio
                // groups and the current one; otherwise the tap just toggles the button.
                if (audioTrackGroupArray != null && currentAudioTrackGroup != null) {
                    this.callback?.showAudioTrackSelectionDialog(
                        audioTrackGroupArray!!,
                        currentAudioTrackGroup!!
                    )
                }
            }
        }

        // Passing the inverse of the selected state makes each tap toggle, and mute then sets the
        // selection to match.
        tntPlayerView?.btnVolume?.let {
            it.setOnClickListener { vw -> mute(!vw.isSelected) }
        }

        // Asks the host to check the device location settings against the location adapter's
        // request.
        tntPlayerView?.btnActiveGPS?.let {
            it.setOnClickListener { vw ->
                locationAdapter?.let { adapter ->
                    this.callback?.checkLocationSettings(adapter.locationRequest)
                }
            }
        }

        // The request code lets the host match the permission result; it is
        // REQUEST_CODE_LOCATION_PERMISSION from the companion.
        tntPlayerView?.btnAllowLocation?.let {
            it.setOnClickListener { vw ->
                this.callback?.checkLocationPermission(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_CODE_LOCATION_PERMISSION
                )
            }
        }

        // Tapping the error layout retries: an item that already got a token just rebuilds the
        // player, otherwise the loading layout shows and validation runs again.
        tntPlayerView?.defaultErrorLayout?.let {
            it.setOnClickListener { vw ->
                currentPlayableItem?.let {
                    if (streamsAllowed?.contains(currentPlayableItem?.itemId) == true) {
                        initPlayer()
                    } else {
                        setPlayerLayoutState(PlayerLayoutState.Loading)
                        doAPIValidation(currentPlayableItem!!)
                    }
                }
            }
        }
        // endregion
    }

    //region Player - Base
    fun verifyStreaming(activity: Activity?, playableItem: PlayableItem, isLive: Boolean) {
        // Does nothing without an activity, which is needed for the permission check and for
        // youboraAdapter.applyOptions.
        activity?.let {
            // Asking again for the item already stored is a no-op, so repeated calls do not
            // rebuild the player. The item is stored only after location checks pass, so an item
            // stopped at a location layout is checked again on the next call.
            if (currentPlayableItem?.itemId == playableItem.itemId) {
                return
            }

            this.isLive = isLive
            tntPlayerView?.setupLayout(isLive)

            // Options are applied before any check, so they follow the new item even when location
            // blocks playback.
            youboraAdapter?.applyOptions(it, context, playableItem, isLive)

            // Cancels any validation still running for an earlier item before the new checks
            // start.
            dispose()
            // Only live items need location checks and a token; on-demand items are stored and
            // played right away.
            if (isLive) {
                locationAdapter?.run {
                    if (!isLocationProviderEnabled()) {
                        setPlayerLayoutState(PlayerLayoutState.LocationProviderDisabled)
                    } else {
                        // The pair from isLocationPermissionEnabled picks one of three outcomes:
                        // one of two denial layouts, or, when enabled, playback.
                        val (enabled, permanently) = isLocationPermissionEnabled(activity)

                        if (!enabled && !permanently) {
                            setPlayerLayoutState(PlayerLayoutState.PermissionDeniedPermanently)
                        } else if (!enabled && permanently) {
                            setPlayerLayoutState(PlayerLayoutState.PermissionDeniedTemporarily)
                        } else {
                            currentPlayableItem = playableItem

                            // A previously validated item reuses the stored sjwToken and skips the
                            // network round trip.
                            if (streamsAllowed?.contains(currentPlayableItem?.itemId) == true) {
                                initPlayer()
                            } else {
                                setPlayerLayoutState(PlayerLayoutState.Loading)
                                doAPIValidation(playableItem)
                            }
                        }
                    }
                }
            } else {
                currentPlayableItem = playableItem

                initPlayer()
            }
        }
    }

    /**
     * Chains the location fetch into the token request, so the token call runs only once a
     * location arrives; results are handled on the main thread because they change views.
     */
    private fun doAPIValidation(playableItem: PlayableItem) {
        locationAdapter?.let {
            dispose()

            // The location's first and second values are sent as floats, together with the
            // authorization and profile headers from the preference helper.
            disposable =
                it.getLocation()
                    .flatMap { location ->
                        streamingUseCase.getExhibitionJWT(
                            playableItem.itemId,
                            location.first.toFloat(),
                            location.second.toFloat(),
                            EiPreferenceHelper.getInstance().headers.authorization,
                            EiPreferenceHelper.getInstance().headers.xprofile
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ exhibitionJWTModel ->
                        if (exhibitionJWTModel.sjwt.isNullOrEmpty()) {
                            // A missing or empty token counts as a refusal, and the response's
                            // detail text picks the layout in showError.
                            showError(exhibitionJWTModel.detail)
                        } else {
                            // On success the id is recorded, the token stored and the player
                            // built; initPlayer reads currentPlayableItem, which verifyStreaming
                            // set before this request started.
                            if (streamsAllowed == null) {
                                streamsAllowed = HashSet()
                            }

                            streamsAllowed?.add(playableItem.itemId)

                            sjwToken = exhibitionJWTModel.sjwt

                            initPlayer()
                        }
                    }, {
                        // Failures are turned into a validation model by ErrorUtils; a null model
                        // or detail ends in the generic error layout.
                        val streamValidationModel = ErrorUtils.getStreamValidationError(it)
                        showError(streamValidationModel?.detail)
                    })
        }
    }

    /**
     * Picks the layout from the error text: null or empty gives Error(null), a message containing
     * the substring localidade gives GeoLock, and anything else is shown as Error with the
     * message. The match is case sensitive.
     */
    private fun showError(error: String?) {
        if (error.isNullOrEmpty()) {
            setPlayerLayoutState(PlayerLayoutState.Error(null))
        } else {
            if (error.contains("localidade")) {
                setPlayerLayoutState(PlayerLayoutState.GeoLock)
            } else {
                setPlayerLayoutState(PlayerLayoutState.Error(error))
            }
        }
    }

    /**
     * Can be called repeatedly: it disposes only when not yet disposed and then clears the field.
     */
    private fun dispose() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable!!.dispose()
            disposable = null
        }
    }
    //endregion

    //region Player - ExoPlayer
    private fun initPlayer() {
        // Releases any previous player and clears the track selector and the data source factory,
        // so each call rebuilds them below. The track selector parameters are carried over.
        val keptParameters = trackSelector?.parameters ?: trackSelectorParameters
        // releasePlayer also nulls trackSelectorParameters, which is why the snapshot taken just
        // before is written back on the next line; without it each rebuild would start from
        // default parameters and drop quality or audio overrides.
        releasePlayer()
        trackSelectorParameters = keptParameters

        // Nothing is built without a view and a context; the player then stays null, and
        // preparePlayerAndPlay does not loop because initPlayer returns before calling it.
        tntPlayerView?.let { playerView ->
            context?.let { ctx ->
                if (currentPlayableItem == null) return

                // a factory to create an AdaptiveVideoTrackSelection
                if (trackSelector == null) {
                    // Adaptive selection lets the player change video quality with bandwidth until
                    // the quality dialog sets an override.
                    trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
                }

                if (trackSelectorParameters == null) {
                    trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
                }

                // Applying the kept parameters here restores overrides from the saved bundle or
                // from before the rebuild.
                trackSelector?.setParameters(trackSelectorParameters!!)

                if (dataSourceFactory == null) {
                    // The user agent is built from the app name, and this one factory serves every
                    // media source type in buildMediaSource.
                    dataSourceFactory =
                        DefaultDataSourceFactory(
                            ctx,
                            Util.getUserAgent(ctx, ctx.getString(R.string.app_name))
                        )
                }

                // Create a player instance.
                exoPlayer = SimpleExoPlayer.Builder(ctx, DefaultRenderersFactory(ctx))
                    .setTrackSelector(trackSelector!!).setLoadControl(DefaultLoadControl()).build()
                // Registers this instance for the state, track and error callbacks handled below.
                exoPlayer?.addListener(this)

                // youboraAdapter is handed each new player, because the previous one was released.
                youboraAdapter?.setAdapter(exoPlayer)

                // Add a logger for informative messages about player's current state.
                exoPlayer?.addAnalyticsListener(
                    CustomEventLogger(
                        trackSelector,
                        youboraAdapter?.plugin
                    )
                )

                playerView.playerView?.player = exoPlayer

                // Hands off to preparePlayerAndPlay, which now finds a player and loads the media.
                preparePlayerAndPlay()
            }
        }
    }

    /**
     * Prepare video to play
     */
    private fun preparePlayerAndPlay() {
        // With no item there is nothing to load, for example after releasePlayer(true).
        if (currentPlayableItem == null) return

        // When called without a player, for instance when a cast session ends after a release, it
        // builds one; initPlayer calls back into this method once the player exists.
        if (exoPlayer == null) {
            initPlayer()
            return
        }

        // The token is appended to the stored item's URL, and the same URL is used for the cast
        // check and for the cast load.
        val videoUrl = currentPlayableItem!!.getUrlWithSjwt(sjwToken)

        // Announces this instance before playback, so other instances that receive the broadcast
        // mute themselves.
        setMainUniqueId()

        // When castAdapter reports casting for this URL, the local player is not prepared and only
        // the cast layout is shown.
        if (casting(videoUrl)) {
            updateCastLayout(true)
        } else {
            val mediaSource = buildMediaSource(videoUrl)

            // A null source means the URL could not be turned into a source; prepare is skipped
            // and the player stays idle.
            if (mediaSource != null) {
                exoPlayer?.prepare(mediaSource)
            }

            val title = currentPlayableItem!!.title
            val description = currentPlayableItem!!.description
            val thumbUrl = currentPlayableItem!!.thumb
            val assetUrl = currentPlayableItem!!.url

            // Hands castAdapter the item details, the tokenized URL, the plain asset URL and the
            // live flag.
            castAdapter?.loadChromeCast(
                title,
                description,
                thumbUrl,
                videoUrl,
                assetUrl,
                this,
                isLive
            )

            // Up next
            upNextAdapter?.setCurrentVOD(
                currentPlayableItem!!.title,
                currentPlayableItem!!.description,
                currentPlayableItem!!.thumb
            )

            // On-demand items resume from the progress adapter's position, or 0 when there is
            // none; live items are not seeked and start at the default live position.
            if (!isLive) {
                val currentPosition = progressAdapter?.currentPosition ?: 0L

                exoPlayer?.seekTo(currentPosition)
            }

            exoPlayer?.playWhenReady = true
        }
    }

    /**
     * Picks the source type from the URI: for example a path ending in .m3u8 infers TYPE_HLS and
     * gets an HlsMediaSource, .mpd gives DASH, and an unrecognized path plays as a progressive
     * file. Any exception, including a missing data source factory, is logged and yields null.
     */
    private fun buildMediaSource(url: String): MediaSource? {
        try {
            // Returns null once onDestroy has cleared the context.
            context ?: return null

            val uri = Uri.parse(url)

            val type = Util.inferContentType(uri)

            return when (type) {
                C.TYPE_DASH -> {
                    DashMediaSource
                        .Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                }
                C.TYPE_SS ->
                    SsMediaSource
                        .Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                C.TYPE_HLS ->
                    HlsMediaSource
                        .Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                C.TYPE_OTHER ->
                    ProgressiveMediaSource.Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                else -> {
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return null
    }

    /**
     * Copies the selector's current parameters, including overrides set through the dialogs, into
     * the field; with no selector it stores null.
     */
    private fun updateTrackSelectorParameters() {
        trackSelectorParameters = trackSelector?.parameters
    }

    private fun getUserId(): String {
        return EiPreferenceHelper.getInstance(
            EsporteInterativoApplication.getStaticContext()
        ).id.toString()
    }
    //endregion Player

    //region Actions
    private fun setMainUniqueId() {
        // Sends ACTION_PLAYER with this instance's uniqueId through the context; an instance that
        // gets the id through onPlayerReceiver mutes itself when the id differs from its own.
        context?.let {
            Intent().apply {
                action = ACTION_PLAYER
                putExtra(UNIQUE_ID, uniqueId)
            }.also { intent ->
                it.sendBroadcast(intent)
            }
        }
    }

    /**
     * Only flips playWhenReady; onPlayerStateChanged then updates the layout, the timers and the
     * PiP actions once the player reports READY.
     */
    fun play() {
        exoPlayer?.playWhenReady = true
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    /**
     * Muting sets the volume to 0 and unmuting to 1, keeps the volume button and the PiP actions
     * in step, and on unmute broadcasts this id. Example: mute(false) on instance A sends A's id,
     * and an instance B that receives it calls mute(true).
     */
    fun mute(mute: Boolean) {
        tntPlayerView?.btnVolume?.isSelected = mute
        tntPlayerView?.updatePlayerButtons()
        exoPlayer?.volume = if (mute) 0f else 1f

        // PiP actions exist only from Android O; the play state comes from playWhenReady and is
        // false when there is no player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePictureInPictureActions(
                exoPlayer != null && exoPlayer!!.playWhenReady,
                mute
            )
        }

        if (!mute) {
            setMainUniqueId()
        }
    }
    //endregion

    //region Base listeners
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    /**
     * Keeps the state behind the sound-channel and quality buttons: the selected audio group, the
     * index of the first video renderer and the list of audio groups. Example: a stream with two
     * audio languages gives a list of length 2 and shows the button, while a single audio group
     * hides it.
     */
    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
        var enableAudioTrackSelection = false
        if (trackSelections != null) {
            for (i in 0 until trackSelections.length) {
                // A selection counts as audio when the first format of its group has a MIME type
                // containing audio, such as audio/mp4a-latm; when several match, the last one is
                // kept.
                trackSelections.get(i)?.trackGroup?.getFormat(0)?.let {
                    if (it.sampleMimeType?.contains("audio") == true) {
                        currentAudioTrackGroup = trackSelections.get(i)?.trackGroup
                    }
                }
            }
        }

        trackSelector?.currentMappedTrackInfo?.let { mappedTrackInfo ->
            exoPlayer?.let { exoPlayer ->
                for (i in 0 until mappedTrackInfo.rendererCount) {
                    // The first renderer of video type is stored for showQualityDialog, which does
                    // nothing while it is null.
                    if (exoPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                        currentRendererVideoIndex = i
                        break
                    }
                }
            }

            audioTrackGroupArray = mappedTrackInfo.getTrackGroups(C.TRACK_TYPE_AUDIO)
        }

        enableAudioTrackSelection =
            audioTrackGroupArray != null && audioTrackGroupArray!!.length > 1 && currentAudioTrackGroup != null

        tntPlayerView?.btnSoundChannel?.visibility =
            if (enableAudioTrackSelection) View.VISIBLE else View.GONE

        tntPlayerView?.updatePlayerButtons()
    }

    /**
     * A behind-live-window error re-prepares the same URL, which for a live item starts again at
     * the default live position. Any other error sets the flags read in IDLE and is reported to
     * ReviewManagerSingleton.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        Timber.e(error)

        if (error != null && isBehindLiveWindow(error)) {
            // Re-initialize player at the current live window default position.
            preparePlayerAndPlay()
        } else {
            // Show error message to the user
            playerError = true
            geoBlock = false
            // An HTTP 403 from the stream request is treated as geo blocking, so IDLE shows
            // GeoLock. Example: a 403 sets geoBlock to true, while a 404 leaves it false and IDLE
            // shows Error(null).
            if (error?.cause is HttpDataSource.InvalidResponseCodeException) {
                val invalidResponse: HttpDataSource.InvalidResponseCodeException? =
                    error?.cause as HttpDataSource.InvalidResponseCodeException?
                if (invalidResponse?.responseCode == 403) {
                    // GeoLock indication
                    geoBlock = true
                }
            }

            // Review
            ReviewManagerSingleton.getInstance(context).onError()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    /**
     * Maps each ExoPlayer state onto the layout, the progress and review timers, the PiP actions
     * and the Play or Pause events, then logs the state name with the title.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        val stateString: String = when (playbackState) {
            Player.STATE_IDLE -> {   // The player does not have any media to play.
                // Without an earlier error flag, IDLE only stops the timer, so a stop made when
                // casting begins shows no error layout.
                if (playerError) {
                    if (geoBlock) {
                        setPlayerLayoutState(PlayerLayoutState.GeoLock)
                    } else {
                        setPlayerLayoutState(PlayerLayoutState.Error(null))
                    }
                }

                progressAdapter?.stopTimer()

                "IDLE"
            }
            Player.STATE_BUFFERING -> {   // The player is not able to immediately play from its current position.
                setPlayerLayoutState(PlayerLayoutState.Loading)

                progressAdapter?.stopTimer()

                "BUFFERING"
            }
            // Reaching READY clears both error flags, so a later IDLE with no new error shows no
            // error layout.
            Player.STATE_READY -> {   // The player is able to immediately play from its current position.
                playerError = false
                geoBlock = false

                setPlayerLayoutState(PlayerLayoutState.Ready(playWhenReady))

                // playWhenReady splits READY into playing and paused; each branch updates the
                // review timer, the progress timer and the PiP icons and sends a Play or Pause
                // event. The PiP mute action follows the player volume, so a volume of 0 offers
                // Unmute.
                if (playWhenReady) {
                    // Review
                    context?.let { ReviewManagerSingleton.getInstance(it).startTimer() }

                    progressAdapter?.startTimer(
                        exoPlayer?.currentPosition,
                        exoPlayer?.duration,
                        isLive
                    )

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatePictureInPictureActions(true, exoPlayer?.volume == 0f)
                    }

                    callback?.sendVideoEvent("Play", currentPlayableItem?.title)
                } else {
                    context?.let { ReviewManagerSingleton.getInstance(it).pauseTimer() }

                    progressAdapter?.stopTimer()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatePictureInPictureActions(false, exoPlayer?.volume == 0f)
                    }

                    callback?.sendVideoEvent("Pause", currentPlayableItem?.title)
                }

                "READY"
            }
            Player.STATE_ENDED -> {   // The player has finished playing the media.
                progressAdapter?.stopTimer()

                // Only on-demand items with a non-empty up-next list show the countdown; live
                // streams and empty lists just stop and pause the timers.
                if (!isLive) {
                    if (!upNextAdapter?.nextList.isNullOrEmpty()) {
                        setPlayerLayoutState(PlayerLayoutState.UpNext)

                        upNextAdapter?.startCountdown()
                    }
                }

                context?.let { ReviewManagerSingleton.getInstance(it).pauseTimer() }

                "ENDED"
            }
            else -> ""
        }

        Timber.d(
            "%s - ExoPlayer - PlayWhenReady: %s, State: %s",
            currentPlayableItem?.title ?: "",
            playWhenReady,
            stateString
        )
    }

    /**
     * Walks the source error's cause chain, so a BehindLiveWindowException wrapped in other
     * exceptions still counts; the type check comes first because getSourceException throws for
     * errors that are not source errors.
     */
    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }

        var cause: Throwable? = e.getSourceException()

        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }

            cause = cause.cause
        }

        return false
    }
    //endregion

    //region Full Screen
    private fun hideSystemUI(view: View?) {
        // The dialog's window can be null, and then there is nothing to change.
        if (view == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Enables sticky immersive mode.
            view.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            // Immersive flags are not available before KitKat
            view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }
    //endregion

    //region Life cycle
    fun onSaveInstanceState(outState: Bundle) {
        // Parameters are copied from the selector first, so overrides chosen since the last
        // rebuild are saved; init reads them back under the same key, and the progress adapter
        // writes its state into the same bundle.
        updateTrackSelectorParameters()

        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters)

        progressAdapter?.onSaveInstanceState(outState)
    }

    /**
     * Only the stopped flag changes here; playback is not touched.
     */
    fun onStart() {
        stopped = false
    }

    /**
     * The orientation listener runs only while resumed, so rotating a device while the host is in
     * the background does not toggle fullscreen.
     */
    fun onResume() {
        simpleOrientationListener?.enable()
        upNextAdapter?.onResume()
    }

    fun onPause() {
        simpleOrientationListener?.disable()
        upNextAdapter?.onPause()
    }

    /**
     * Nothing is paused here; the flag only matters when PiP mode later ends.
     */
    fun onStop() {
        stopped = true
    }
    //endregion

    //region Receivers
    fun onPlayerReceiver(mainUniqueId: String?) {
        // A null id or another instance's id mutes this player; its own id leaves the volume as it
        // is.
        if (mainUniqueId != uniqueId) {
            mute(true)
        }
    }

    /**
     * Maps the control type carried by a PiP action's broadcast to play, pause, mute or unmute,
     * ignoring unknown values. Example: tapping the Mute action sends CONTROL_TYPE_MUTE, which is
     * 3, and calls mute(true).
     */
    fun onPiPReceiver(controlType: Int) {
        when (controlType) {
            CONTROL_TYPE_PLAY -> play()
            CONTROL_TYPE_PAUSE -> pause()
            CONTROL_TYPE_MUTE -> mute(true)
            CONTROL_TYPE_UNMUTE -> mute(false)
        }
    }
    //endregion

    // Fullscreen
    internal fun openFullscreenDialog(orientation: Int) {
        // Does nothing without a current item. The view layout is switched before the cast check,
        // so while casting only the controls change and the layout stays in place. ROTATION_90
        // maps to reverse landscape and any other value to landscape, so the button's ROTATION_270
        // gives landscape.
        this.currentPlayableItem?.let {
            tntPlayerView?.updateLayoutForOrientation(false, isLive)

            if (casting(it.getUrlWithSjwt(sjwToken))) return

            tntPlayerView?.let {
                it.playerLayout?.let { playerLayout ->
                    if (orientation == Surface.ROTATION_90) {
                        callback?.setNewOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                    } else {
                        callback?.setNewOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    }

                    (playerLayout.parent as ViewGroup).removeView(playerLayout)
                    tntPlayerView?.btnFullscreen?.isSelected = true
                    // A view can have only one parent, so it was just removed from its container;
                    // auxPlayerContentView remembers it so closeFullscreenDialog can put it back.
                    auxPlayerContentView = playerLayout
                    tntPlayerView?.controlsBackground?.let { background ->
                        (background.layoutParams as ConstraintLayout.LayoutParams).run {
                            // The controls background sits 72dp above the bottom in fullscreen and
                            // 10dp inline, as closeFullscreenDialog sets it.
                            bottomMargin = Utils.convertDpToPixel(72f).toInt()
                            background.layoutParams = this
                        }
                    }
                    // Both -1 values are MATCH_PARENT, so the layout fills the dialog.
                    fullscreenDialog?.addContentView(playerLayout, ViewGroup.LayoutParams(-1, -1))
                    fullscreenDialog?.show()

                    callback?.sendVideoEvent("FullScreen", currentPlayableItem?.title)
                }
            }
        }
    }

    /**
     * Acts only while auxPlayerContentView holds a moved layout, so calling it inline changes
     * nothing. Phones go back to portrait and tablets to an unspecified orientation, decided by
     * the isTablet boolean resource.
     */
    internal fun closeFullscreenDialog() {
        auxPlayerContentView?.let {
            tntPlayerView?.updateLayoutForOrientation(true, isLive)

            context?.let {
                callback?.setNewOrientation(
                    if (it.resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                )
            }

            (it.parent as ViewGroup).removeView(it)
            tntPlayerView?.controlsBackground?.let { background ->
                (background.layoutParams as ConstraintLayout.LayoutParams).run {
                    bottomMargin = Utils.convertDpToPixel(10f).toInt()
                    background.layoutParams = this
                }
            }
            tntPlayerView?.btnFullscreen?.isSelected = false
            // Index 0 puts the layout beneath the other children of playerContainer, which draw on
            // top of it.
            tntPlayerView?.playerContainer?.addView(
                it,
                0,
                ViewGroup.LayoutParams(-1, -1)
            )
            fullscreenDialog?.dismiss()
            // Clearing the field makes later close calls do nothing until the layout is moved out
            // again.
            auxPlayerContentView = null

            callback?.sendVideoEvent("Closed_FullScreen", currentPlayableItem?.title)
        }
    }

    //region Picture in Picture
    private fun hasPiP(): Boolean {
        // All three must hold: Android O or newer, the system picture-in-picture feature, and the
        // app-op allowed for this app.
        if (context == null) return false

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context!!.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && hasPiPPermission()
    }

    /**
     * Reads the picture-in-picture app-op for this process's uid and package, using
     * unsafeCheckOpNoThrow from Android Q and checkOpNoThrow before it; any mode other than
     * MODE_ALLOWED, such as the user turning it off in settings, returns false.
     */
    private fun hasPiPPermission(): Boolean {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

        val appOpsManager = context?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

        return appOpsManager != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context!!.packageName
            ) == AppOpsManager.MODE_ALLOWED
        else appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            context!!.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Skipped while casting, while the player is absent or idle, or without a PiP container.
     * Fullscreen is closed first so the layout is back in its container before
     * onPictureInPictureModeChanged moves it, and the host gets the latest params.
     */
    fun enterPiP() {
        currentPlayableItem?.let { playableItem ->
            if (casting(playableItem.getUrlWithSjwt(sjwToken))) return

            exoPlayer?.let { player ->
                if (hasPiP() && player.playbackState != Player.STATE_IDLE && pipContainer != null) {
                    // Default params are built only when updatePictureInPictureActions has not
                    // stored any yet.
                    if (pictureInPictureParams == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pictureInPictureParams = PictureInPictureParams.Builder().build()
                    }

                    pictureInPictureParams?.let {
                        // Fullscreen off
                        tntPlayerView?.btnFullscreen?.let { vw ->
                            if (vw.isSelected) {
                                closeFullscreenDialog()
                            }
                        }

                        callback?.enterPiP(it)
                    }
                }
            }
        }
    }

    /**
     * Entering moves the player layout into pipContainer and shows it; leaving moves it back to
     * index 0 of playerContainer and hides the container. Both directions tell the view the mode
     * and whether playback is on.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            pipContainer?.let {
                tntPlayerView?.run {
                    playerLayout?.let { playerLayout ->
                        tntPlayerView?.onPictureInPictureModeChanged(
                            isInPictureInPictureMode,
                            exoPlayer?.playWhenReady ?: false
                        )
                        (playerLayout.parent as ViewGroup).removeView(playerLayout)
                        auxPlayerContentView = playerLayout
                        it.addView(
                            playerLayout,
                            ViewGroup.LayoutParams(-1, -1)
                        )
                        it.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            auxPlayerContentView?.let {
                tntPlayerView?.onPictureInPictureModeChanged(
                    isInPictureInPictureMode,
                    exoPlayer?.playWhenReady ?: false
                )
                (it.parent as ViewGroup).removeView(it)
                tntPlayerView?.playerContainer?.addView(
                    it,
                    0,
                    ViewGroup.LayoutParams(-1, -1)
                )
                pipContainer?.visibility = View.GONE
                auxPlayerContentView = null
            }

            // When PiP ends after onStop, a live stream is released and its item cleared, so the
            // next verifyStreaming for that item is not skipped by the id check; on-demand video
            // is only paused, keeping the player and its position.
            if (stopped) {
                if (isLive) {
                    releasePlayer()
                    currentPlayableItem = null
                } else {
                    pause()
                }
            }
        }
    }

    /**
     * Rebuilds the PiP params with two actions, play or pause followed by mute or unmute, stores
     * them for enterPiP and passes them to the host. Example: playing and not muted gives a Pause
     * action and a Mute action. Exceptions are logged and the previous params stay.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun updatePictureInPictureActions(playing: Boolean, muted: Boolean) {
        try {
            val actions = mutableListOf<RemoteAction>()

            val playPauseRemoteAction = createPlayPauseRemoteAction(playing)

            val muteUnmuteRemoteAction = createMuteUnmuteRemoteAction(muted)

            actions.add(playPauseRemoteAction)
            actions.add(muteUnmuteRemoteAction)

            PictureInPictureParams.Builder()
                .setActions(actions)
                .build()
                .also {
                    pictureInPictureParams = it
                    callback?.setPiPParams(it)
                }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * The action carries an immutable broadcast of ACTION_MEDIA_CONTROL with the control type that
     * onPiPReceiver reads; icon and label show what a tap will do, so playing shows Pause with
     * CONTROL_TYPE_PAUSE and REQUEST_PAUSE.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createPlayPauseRemoteAction(playing: Boolean): RemoteAction {
        // FLAG_IMMUTABLE exists only from API 23; before that no flag is passed.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // This is the PendingIntent that is invoked when a user clicks on the action item.
        // You need to use distinct request codes for play and pause, or the PendingIntent won't
        // be properly updated.
        return RemoteAction(
            Icon.createWithResource(
                context,
                if (playing) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp
            ),
            if (playing) "Pause" else "Play",
            if (playing) "Pause" else "Play",
            PendingIntent.getBroadcast(
                context,
                if (playing) REQUEST_PAUSE else REQUEST_PLAY,
                Intent(ACTION_MEDIA_CONTROL)
                    .putExtra(EXTRA_CONTROL_TYPE, if (playing) CONTROL_TYPE_PAUSE else CONTROL_TYPE_PLAY),
                pendingIntentFlag
            )
        )
    }

    /**
     * Built the same way as the play action: muted shows Unmute with CONTROL_TYPE_UNMUTE and
     * REQUEST_UNMUTE, unmuted shows Mute with CONTROL_TYPE_MUTE and REQUEST_MUTE.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createMuteUnmuteRemoteAction(muted: Boolean): RemoteAction {
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // This is the PendingIntent that is invoked when a user clicks on the action item.
        // You need to use distinct request codes for unmute or mute, or the PendingIntent won't
        // be properly updated.
        return RemoteAction(
            Icon.createWithResource(
                context,
                if (muted) R.drawable.ic_volume_off_24 else R.drawable.ic_volume_up_24
            ),
            if (muted) "Unmute" else "Mute",
            if (muted) "Unmute" else "Mute",
            PendingIntent.getBroadcast(
                context,
                if (muted) REQUEST_UNMUTE else REQUEST_MUTE,
                Intent(ACTION_MEDIA_CONTROL)
                    .putExtra(EXTRA_CONTROL_TYPE, if (muted) CONTROL_TYPE_UNMUTE else CONTROL_TYPE_MUTE),
                pendingIntentFlag
            )
        )
    }
    //endregion

    //region Video / Audio Settings
    private fun showQualityDialog() {
        // Opens the host's track dialog for the video renderer found in onTracksChanged and does
        // nothing before tracks are known. Adaptive choices are allowed for a video renderer, or
        // for an audio renderer when there are no video tracks. The Changed_Quality event is sent
        // when the dialog opens, not when a quality is picked.
        val rendererIndex = currentRendererVideoIndex
        if (rendererIndex != null) {
            val rendererIdx = rendererIndex
            val trackSelector = trackSelector
            if (trackSelector != null) {
                val mappedTrackInfo = trackSelector.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    val rendererType = mappedTrackInfo.getRendererType(rendererIdx)
                    val allowAdaptiveSelections =
                        rendererType == C.TRACK_TYPE_VIDEO ||
                                (rendererType == C.TRACK_TYPE_AUDIO &&
                                        mappedTrackInfo.getTypeSupport(
                                            C.TRACK_TYPE_VIDEO
                                        ) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS)
                    callback?.showVideoTrackSelectionDialog(
                        trackSelector,
                        rendererIdx,
                        allowAdaptiveSelections
                    )

                    callback?.sendVideoEvent("Changed_Quality", currentPlayableItem?.title)
                }
            }
        }
    }

    /**
     * Called by the host when the quality dialog closes, to remove the selected look the tap gave
     * the button.
     */
    fun onVideoTrackSelectionDialogDismiss() {
        tntPlayerView?.btnVideoQuality?.isSelected = false
        tntPlayerView?.updatePlayerButtons()
    }

    /**
     * Overrides the first audio renderer so it plays group trackIndex, track 0 within that group,
     * after clearing its older overrides and enabling it; later audio renderers are left alone.
     * Example: trackIndex 1 picks the second audio group. Without mapped track info nothing
     * changes and no event is sent.
     */
    fun onAudioTrackSelected(trackIndex: Int) {
        // Set the track param. Do nothing if track not found.
        trackSelector?.let { selector ->
            selector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val parameters: DefaultTrackSelector.Parameters = selector.getParameters()
                val builder = parameters.buildUpon()

                for (i in 0 until mappedTrackInfo.rendererCount) {
                    if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                        builder
                            .clearSelectionOverrides(i)
                            .setRendererDisabled(i, false)
                        val override: DefaultTrackSelector.SelectionOverride =
                            DefaultTrackSelector.SelectionOverride(
                                trackIndex, 0
                            )
                        builder.setSelectionOverride(
                            i, mappedTrackInfo.getTrackGroups(i), override
                        )
                        // Setting parameters makes the player reselect tracks; onSaveInstanceState
                        // and releasePlayer later copy these parameters back out.
                        selector.setParameters(builder)

                        callback?.sendVideoEvent("Changed_AudioTrack", currentPlayableItem?.title)
                        return
                    }
                }
            }
        }
    }

    /**
     * Called by the host when the audio dialog closes, to remove the selected look the tap gave
     * the button.
     */
    fun onAudioTrackDialogDismiss() {
        tntPlayerView?.btnSoundChannel?.isSelected = false
        tntPlayerView?.updatePlayerButtons()
    }
    //endregion

    //region player indicator
    private fun setPlayerLayoutState(playerLayoutState: PlayerLayoutState) {
        // Every layout change goes through here, and it does nothing once onDestroy has cleared
        // the view.
        tntPlayerView?.setPlayerLayoutState(playerLayoutState)
    }
    //endregion

    //region Chrome Cast
    val currentCastUrl: String? get() = castAdapter?.mediaUrl
    /**
     * False when there is no cast adapter, so local playback continues.
     */
    fun casting(url: String): Boolean = castAdapter?.casting(url) ?: false

    /**
     * A session starting stops local playback without releasing the player; a session ending
     * re-prepares the current URL and plays, with on-demand items resuming from the progress
     * position.
     */
    override fun onChromecastStatusChanged(isActive: Boolean) {
        Timber.d("CastCallback: onChromecastStatusChanged $isActive")
        updateCastLayout(isActive)
        if (isActive) {
            exoPlayer?.stop()
        } else {
            preparePlayerAndPlay()
        }
    }

    private fun updateCastLayout(isActive: Boolean) {
        Timber.d("CastInfo: updateCastLayout $isActive")
        tntPlayerView?.onChromeCastStatusChanged(isActive)

        // The mini controller is shown only while a cast session is active.
        castMiniControllerView?.visibility = if (isActive) View.VISIBLE else View.GONE
    }
    //endregion

    //region Up Next
    fun setUpNext(nextList: ArrayList<PlayableItem>) {
        // Feeds the list to up-next and builds a fresh horizontal list in a bottom sheet on each
        // call, replacing whatever moreVODSContainer held.
        upNextAdapter?.setUpNext(nextList)

        val view = View.inflate(context, R.layout.ui_more_vods, null)

        moreVodsAdapter = MoreVODSAdapter(nextList, this)

        val llm = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        view?.findViewById<RecyclerView>(R.id.moreVodsRecycler)?.run {
            // BottomSheetBehavior.from throws unless the RecyclerView in ui_more_vods is a
            // CoordinatorLayout child with a bottom sheet behavior; this instance receives the
            // sheet's state and slide callbacks.
            val bsb = BottomSheetBehavior.from(this)

            bsb.addBottomSheetCallback(this@PlayerAdapter)

            tntPlayerView?.setBottomSheetBehaviour(bsb)

            setNestedScrollingEnabled(false)

            layoutManager = llm

            adapter = moreVodsAdapter

            // Removes every decoration before adding one MoreVODSDecoration, so exactly one is
            // present.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }

            addItemDecoration(MoreVODSDecoration())
        }

        // The old content is removed so only the newest list is shown.
        tntPlayerView?.moreVODSContainer?.removeAllViews()
        tntPlayerView?.moreVODSContainer?.addView(view, ViewGroup.LayoutParams(-1, -1))
    }
    //endregion

    //region View adapter
    override fun showChromeCastLayout() {
        // These view callbacks from the cast adapter only log; the layout is switched by
        // onChromecastStatusChanged instead.
        Timber.d("CastInfo: showChromeCastLayout")
    }

    override fun hideChromeCastLayout(url: String?) {
        Timber.d("CastInfo: hideChromeCastLayout")
    }
    //endregion

    //region Cast
    override fun onCastPlaying(mediaStreamId: String?) {
        Timber.d("CastInfo: onCastPlaying")
    }

    override fun onCastPaused(mediaStreamId: String?) {
        Timber.d("CastInfo: onCastPaused")
    }

    override fun onCastEnded(mediaStreamId: String?) {
        Timber.d("CastInfo: onCastEnded")
    }

    override fun onCastError(mediaStreamId: String?) {
        Timber.d("CastInfo: onCastError")
    }

    /**
     * Starting an activity is left to the host.
     */
    override fun showExpandedControlsActivity() {
        callback?.showExpandedControlsActivity()
    }

    override fun sendStreamingToEvent() {
        callback?.sendStreamingToEvent()
    }
    //endregion

    //region Progress
    override fun onProgressChanged() {
        // Reports the seek-bar change as a Changed_Progress event with the current title.
        callback?.sendVideoEvent("Changed_Progress", currentPlayableItem?.title)
    }

    /**
     * Converts a seek-bar position to milliseconds in proportion to the duration. Example: a
     * duration of 600000, progress 250 and max 1000 give 150000; the product is computed as Long
     * because duration is Long.
     */
    override fun onSeekTo(progress: Int, max: Int) {
        exoPlayer?.let {
            it.seekTo((it.duration * progress) / max)
        }
    }
    //endregion

    //region Up Next
    override fun playAgain() {
        // Replay rebuilds the player from scratch for the same item through initPlayer.
        initPlayer()
    }
    //endregion

    //region base player
    fun releasePlayer(removeCurrentPlayableItem: Boolean = false) {
        // Parameters are copied out first so initPlayer can restore them after this call nulls
        // them; then the player, the progress and up-next helpers and all track state are dropped.
        // Passing true also forgets the item, so verifyStreaming accepts it again.
        updateTrackSelectorParameters()
        exoPlayer?.release()
        exoPlayer = null

        progressAdapter?.release()
        upNextAdapter?.release()

        dataSourceFactory = null
        trackSelector = null
        trackSelectorParameters = null
        currentRendererVideoIndex = null
        audioTrackGroupArray = null
        currentAudioTrackGroup = null

        if (removeCurrentPlayableItem) {
            currentPlayableItem = null
        }
    }
    //endregion

    //region Destroy
    fun onDestroy() {
        // The player is released while the helpers still exist, then validation is cancelled, each
        // helper destroyed, and the views, context, dialog and callback dropped, so this instance
        // holds no reference to the host's objects.
        releasePlayer()

        dispose()

        savedInstanceState = null

        castAdapter?.onDestroy()
        castAdapter = null

        locationAdapter?.onDestroy()
        locationAdapter = null

        youboraAdapter?.onDestroy()
        youboraAdapter = null

        upNextAdapter?.onDestroy()
        upNextAdapter = null

        simpleOrientationListener?.disable()
        simpleOrientationListener = null

        context = null
        tntPlayerView = null
        pipContainer = null

        fullscreenDialog?.dismiss()
        fullscreenDialog = null
        auxPlayerContentView = null


        callback = null

        currentPlayableItem = null
        streamsAllowed = null
        progressAdapter = null
    }
    //endregion

    override fun onRecyclerItemClicked(vod: PlayableItem) {
        // A click in the more-VODs list is forwarded to playVOD, leaving the switch of item to the
        // host.
        playVOD(vod)
    }

    /**
     * The bottom sheet's state and slide offset are only logged.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Timber.d("%d", newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Timber.d("%f", slideOffset)
    }

    override fun playVOD(vod: PlayableItem) {
        callback?.playVOD(vod)
    }

    /**
     * Broadcast names, PiP control types and request codes shared with the host and its receivers.
     */
    companion object {
        /**
         * Broadcast action and extra used to tell which player instance is the main one
         */
        const val UNIQUE_ID = "UNIQUE_ID"
        const val ACTION_PLAYER = "ACTION_PLAYER"

        /**
         * The PiP actions broadcast this action with this extra, so a receiver must register for
         * the same action to deliver taps to onPiPReceiver.
         */
        const val ACTION_MEDIA_CONTROL: String = "media_control"
        const val EXTRA_CONTROL_TYPE = "control_type"

        /**
         * Bundle key under which onSaveInstanceState stores the track selector parameters and init
         * reads them back.
         */
        private const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"

        /** Picture in Picture media control types */
        const val CONTROL_TYPE_PLAY: Int = 1
        const val CONTROL_TYPE_PAUSE: Int = 2
        const val CONTROL_TYPE_MUTE: Int = 3
        const val CONTROL_TYPE_UNMUTE: Int = 4

        /**
         * Each request code equals its control type, and the four distinct codes keep the play,
         * pause, mute and unmute PendingIntents apart.
         */
        private const val REQUEST_PLAY: Int = 1
        private const val REQUEST_PAUSE: Int = 2
        private const val REQUEST_MUTE: Int = 3
        private const val REQUEST_UNMUTE: Int = 4

        // Request codes
        const val REQUEST_CODE_LOCATION_PERMISSION = 124
        const val REQUEST_CODE_LOCATION_SETTING = 123

        // Saved instance state keys.
        private const val KEY_PLAYER_POSITION = "player_position"
        private const val KEY_CAST_PLAYER_POSITION = "cast_player_position"
        private const val KEY_PLAY_WHEN_READY = "player_when_ready"

        /**
         * Implemented by the host for work that needs an activity: dialogs, permission and
         * settings checks, orientation, PiP entry and analytics events. After onDestroy the
         * reference is null and no calls are made.
         */
        interface Callback {
            fun sendStreamingToEvent()
            fun showExpandedControlsActivity()
            fun showVideoTrackSelectionDialog(
                trackSelector: DefaultTrackSelector,
                rendererIndex: Int,
                allowAdaptiveSelections: Boolean
            )

            fun showAudioTrackSelectionDialog(
                audioTrackGroupArray: TrackGroupArray,
                currentAudioTrackGroup: TrackGroup
            )

            fun checkLocationPermission(permissions: Array<String>, requestCode: Int)
            fun checkLocationSettings(locationRequest: LocationRequest)
            fun enterPiP(pictureInPictureParams: PictureInPictureParams)
            fun setPiPParams(pictureInPictureParams: PictureInPictureParams)
            /**
             * Receives action names such as Play, Pause, FullScreen or Changed_AudioTrack, with
             * the current title, which may be null.
             */
            fun sendVideoEvent(action: String, videoName: String?)

            /**
             * Takes ActivityInfo screen orientation constants: landscape or reverse landscape for
             * fullscreen, portrait or unspecified when leaving it.
             */
            fun setNewOrientation(orientation: Int)
            fun playVOD(vod: PlayableItem)
        }
    }
}
