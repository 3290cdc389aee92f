/*
 * Hosts the player UI: it inflates the player layout into itself, looks up its child views once,
 * and then switches their visibility and styling as playback state changes. setPlayerLayoutState
 * is the main entry point. It stores the state, hides every state overlay, shows the one overlay
 * that matches, and then sets up the ExoPlayer PlayerView controller and the pause overlay. The
 * isInPictureInPictureMode flag is written by onPictureInPictureModeChanged and read by
 * setPlayerLayoutState, so both must agree on whether the controller may appear.
 * updatePlayerButtons turns the selected flags of the quality, sound-channel and volume buttons
 * into backgrounds and margins, and setupLayout calls it after resetting two of those buttons.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.framework.player.PlayerLayoutState
import com.garvafen.esporteinterativo3.utils.Utils
import timber.log.Timber

class TNTPlayerView : FrameLayout, PlayerControlView.VisibilityListener {
    private var portrait: Boolean = true
    /**
     * Written only by onPictureInPictureModeChanged. While true, a Ready state in
     * setPlayerLayoutState leaves the controller disabled and the pause overlay hidden.
     */
    private var isInPictureInPictureMode: Boolean = false
    /**
     * Holds the last value passed to setPlayerLayoutState, including null.
     */
    private var layoutState: PlayerLayoutState ?= null
    /**
     * Each child reference is assigned once in init by findViewById, so it is null when the
     * inflated layout has no view with that id. That is why every use goes through a safe call.
     */
    val root: ViewGroup?
    val playerContainer: ViewGroup?
    val playerLayout: ViewGroup?
    val playerView: PlayerView?
    val btnFullscreen: View?
    val btnPiP: View?
    val btnPlay: View?
    val btnVideoQuality: View?
    val btnSoundChannel: View?
    val btnVolume: View?
    val btnActiveGPS: View?
    val btnAllowLocation: View?
    private  val locationProviderDisabledLayout: View?
    private  val permissionDisabledTemporarilyLayout: View?
    private  val permissionDisabledPermanentlyLayout: View?
    private  val geoLockLayout: View?
    val defaultErrorLayout: View?
    private  val apiErrorLayout: View?
    private  val txtApiError: TextView?
    private  val loadingLayout: View?
    private  val pauseLayout: View?

    val seekBar: SeekBar?
    val upNextContainer: ViewGroup?
    val moreVODSContainer: ViewGroup?
    val controlsBackground: View?

    private var mBottomSheetBehavior: BottomSheetBehavior<RecyclerView>? = null

    /**
     * With JvmOverloads, Java and the layout inflater see one-, two- and three-argument
     * constructors. All of them delegate to FrameLayout and then run the init block.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * FrameLayout's constructor that takes defStyleRes exists only from API 21, so this overload
     * carries the same API requirement.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Both constructors run this block after the super call. inflate must come before every
     * findViewById, because the lookups search the children that inflate has just attached to this
     * view.
     */
    init {
        inflate(context, R.layout.tnt_player_view, this)
        root = findViewById(R.id.root)
        playerContainer = findViewById(R.id.playerContainer)
        playerLayout = findViewById(R.id.playerLayout)
        playerView = findViewById(R.id.playerView)
        btnFullscreen = findViewById(R.id.btnFullScreen)
        btnPiP = findViewById(R.id.btnPiP)
        btnPlay = findViewById(R.id.btnPlay)
        btnVideoQuality = findViewById(R.id.btnVideoQuality)
        btnSoundChannel = findViewById(R.id.btnSoundChannel)
        btnVolume = findViewById(R.id.btnVolume)
        btnActiveGPS = findViewById(R.id.btn_location_settings)
        btnAllowLocation = findViewById(R.id.btn_permit_location)
        locationProviderDisabledLayout = findViewById(R.id.locationDeactivatedErrorLayout)
        permissionDisabledTemporarilyLayout = findViewById(R.id.permissionDeniedAltLayout)
        permissionDisabledPermanentlyLayout = findViewById(R.id.permissionDeniedLayout)
        geoLockLayout = findViewById(R.id.geoblockErrorLayout)
        defaultErrorLayout = findViewById(R.id.playerErrorLayout)
        apiErrorLayout = findViewById(R.id.playerApiErrorLayout)
        txtApiError = findViewById(R.id.txtApiError)
        loadingLayout = findViewById(R.id.playerLoading)
        // The pause overlay is the view with id exo_play.
        pauseLayout = findViewById(R.id.exo_play)
        seekBar = findViewById(R.id.videoSeekBar)
        upNextContainer = findViewById(R.id.upNextContainer)
        moreVODSContainer = findViewById(R.id.moreVodsContainer)
        controlsBackground = findViewById(R.id.controlBackground)

        // The controller starts disabled. It becomes usable only through a Ready state outside
        // picture-in-picture, or on leaving picture-in-picture. Registering this view as listener
        // routes controller show and hide events to onVisibilityChange.
        playerView?.useController = false
        playerView?.setControllerVisibilityListener(this)
    }

    /**
     * Prepares the controls for live or on-demand playback. It hides the sound-channel button and
     * clears the volume selection, then anchors the controls layout to the bottom of the parent
     * (live) or the top (on-demand). It ends by restyling the buttons; since the sound button is
     * now GONE, updatePlayerButtons also clears its selection.
     */
    fun setupLayout(isLive: Boolean) {
        btnSoundChannel?.visibility = View.GONE
        btnVolume?.isSelected = false
        // This local lookup through root shadows the controlsBackground field. The visibility
        // changes in this method apply to the view found here.
        val controlsBackground: View? = root?.findViewById(R.id.controlBackground)
        if (isLive) {
            controlsBackground?.visibility = View.INVISIBLE
            seekBar?.visibility = View.GONE
            val controlsLayout = root?.findViewById<ConstraintLayout>(R.id.controlsLayout)
            if (controlsLayout != null) {
                // The cast requires controlsLayout to sit inside a ConstraintLayout; any other
                // parent makes it throw ClassCastException.
                val layoutParams = controlsLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // Pinning left and right to the parent centres the controls horizontally. Clearing
                // the top constraint while keeping the bottom one drops them to the bottom edge.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                // Assigning the params back makes the view request a new layout, so the changed
                // constraints take effect.
                controlsLayout.layoutParams = layoutParams
            }
        } else {
            controlsBackground?.visibility = View.VISIBLE
            seekBar?.visibility = View.VISIBLE
            val controlsLayout = root?.findViewById<ConstraintLayout>(R.id.controlsLayout)

            if (controlsLayout != null) {
                val layoutParams = controlsLayout.layoutParams as ConstraintLayout.LayoutParams

                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // The mirror of the live branch: the top constraint is kept and the bottom one
                // cleared, so the controls sit at the top edge.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                controlsLayout.layoutParams = layoutParams
            }
        }
        updatePlayerButtons()
    }

    /**
     * A null state is stored but returns before any view changes, so whatever is shown stays on
     * screen.
     */
    fun setPlayerLayoutState(playerLayoutState: PlayerLayoutState?) {
        layoutState = playerLayoutState
        if (playerLayoutState == null) return

        // Everything is hidden first so that at most one state overlay ends up visible. The pause
        // overlay is hidden too and decided again at the end.
        hideLayouts()

        // These defaults apply to every state except Ready. The controller is disabled and hidden,
        // tapping does nothing, and the pause overlay stays hidden.
        var useController = false
        var controllerAutoShow = false
        var controllerHideOnTouch = false
        var isPaused = false

        // Object-like states are matched by equality, and Error and Ready by type because they
        // carry data. A state that matches no branch leaves all overlays hidden.
        when {
            playerLayoutState == PlayerLayoutState.Loading -> {
                showLoading()
            }

            playerLayoutState == PlayerLayoutState.LocationProviderDisabled -> {
                showLocationProviderDisabledLayout()
            }

            playerLayoutState == PlayerLayoutState.PermissionDeniedTemporarily -> {
                showPermissionDisabledTemporarilyLayout()
            }

            playerLayoutState == PlayerLayoutState.PermissionDeniedPermanently -> {
                showPermissionDisabledPermanentlyLayout()
            }

            playerLayoutState == PlayerLayoutState.GeoLock -> {
                showGeoLockLayout()
            }

            playerLayoutState is PlayerLayoutState.Error -> {
                showErrorLayout(playerLayoutState.message)
            }

            // Example: Ready with playing = false outside picture-in-picture gives an enabled,
            // shown controller that hides on touch, plus the pause overlay. The same state in
            // picture-in-picture turns all four flags false.
            playerLayoutState is PlayerLayoutState.Ready -> {
                useController = !isInPictureInPictureMode
                controllerAutoShow = !isInPictureInPictureMode
                controllerHideOnTouch = !isInPictureInPictureMode
                isPaused = playerLayoutState.playing.not() && !isInPictureInPictureMode
            }

            playerLayoutState == PlayerLayoutState.UpNext -> {
                showUpNextLayout()
            }
        }

        // useController is set before showController or hideController, so that the show request
        // targets a controller that is already enabled.
        playerView?.useController = useController
        if (controllerAutoShow)
            playerView?.showController()
        else
            playerView?.hideController()
        playerView?.controllerHideOnTouch = controllerHideOnTouch

        if (isPaused) {
            showPauseLayout()
        } else {
            hidePauseLayout()
        }
    }

    /**
     * Covers every overlay that setPlayerLayoutState can show. The more-VODs container is left
     * out; updateLayoutForOrientation controls it.
     */
    private fun hideLayouts() {
        hideLoading()
        hideLocationProviderDisabledLayout()
        hidePermissionDisabledPermanentlyLayout()
        hidePermissionDisabledTemporarilyLayout()
        hideGeoLockLayout()
        hideErrorLayout()
        hidePauseLayout()
        hideUpNextLayout()
    }

    private fun showLoading() {
        loadingLayout?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loadingLayout?.visibility = View.GONE
    }

    private fun showLocationProviderDisabledLayout() {
        locationProviderDisabledLayout?.visibility = View.VISIBLE
    }

    private fun hideLocationProviderDisabledLayout() {
        locationProviderDisabledLayout?.visibility = View.GONE
    }

    private fun showPermissionDisabledPermanentlyLayout() {
        permissionDisabledPermanentlyLayout?.visibility = View.VISIBLE
    }

    private fun hidePermissionDisabledPermanentlyLayout() {
        permissionDisabledPermanentlyLayout?.visibility = View.GONE
    }

    private fun showPermissionDisabledTemporarilyLayout() {
        permissionDisabledTemporarilyLayout?.visibility = View.VISIBLE
    }

    private fun hidePermissionDisabledTemporarilyLayout() {
        permissionDisabledTemporarilyLayout?.visibility = View.GONE
    }

    private fun showGeoLockLayout() {
        geoLockLayout?.visibility = View.VISIBLE
    }

    private fun hideGeoLockLayout() {
        geoLockLayout?.visibility = View.GONE
    }

    /**
     * A null or empty message shows the generic error layout. Otherwise the message goes into
     * txtApiError and the API error layout is shown. For example, Error("") gives the generic
     * layout and Error("Unavailable") gives the API layout with that text.
     */
    private fun showErrorLayout(message: String?) {
        if (message.isNullOrEmpty()) {
            defaultErrorLayout?.visibility = View.VISIBLE
        } else {
            txtApiError?.text = message
            apiErrorLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Both error variants are hidden, whichever of them was shown.
     */
    private fun hideErrorLayout() {
        defaultErrorLayout?.visibility = View.GONE
        apiErrorLayout?.visibility = View.GONE
    }

    private fun showPauseLayout() {
        pauseLayout?.visibility = View.VISIBLE
    }

    private fun hidePauseLayout() {
        pauseLayout?.visibility = View.GONE
    }

    private fun showUpNextLayout() {
        upNextContainer?.visibility = View.VISIBLE
    }

    private fun hideUpNextLayout() {
        upNextContainer?.visibility = View.GONE
    }

    private fun showMoreVodsLayout() {
        moreVODSContainer?.visibility = View.VISIBLE
    }

    private fun hideMoreVodsLayout() {
        moreVODSContainer?.visibility = View.GONE
    }

    /**
     * These only toggle the seek bar and the controls background; PlayerView's own controller is
     * not touched.
     */
    fun showController() {
        seekBar?.visibility = View.VISIBLE
        controlsBackground?.visibility = View.VISIBLE
    }

    fun hideController() {
        seekBar?.visibility = View.GONE
        controlsBackground?.visibility = View.GONE
    }

    /**
     * Entering picture-in-picture hides and disables the controller and removes the pause overlay.
     * Leaving it re-enables the controller and shows the pause overlay only when playback is
     * stopped. controllerAutoShow and controllerHideOnTouch keep whatever setPlayerLayoutState
     * last set.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, playing: Boolean) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            playerView?.hideController()
            playerView?.useController = false
            hidePauseLayout()
        } else {
            playerView?.useController = true
            if (!playing) {
                showPauseLayout()
            }
        }
    }

    /**
     * Styles the picture-in-picture, quality, sound-channel and volume buttons as one strip. Each
     * selected button gets the selected background and a gap of padding around it. Its neighbours
     * get backgrounds with rounded corners toward that gap.
     */
    fun updatePlayerButtons() {
        // The sound-channel button counts as present only when it is VISIBLE. A hidden button has
        // its selection cleared so it cannot take part in the branches below.
        val hasAlternateTracks = btnSoundChannel?.visibility == View.VISIBLE
        if (!hasAlternateTracks)
            btnSoundChannel?.isSelected = false

        val isQualitySelected = btnVideoQuality?.isSelected ?: false
        val isSoundChannelSelected = btnSoundChannel?.isSelected ?: false
        val isVolumeSelected = btnVolume?.isSelected ?: false

        // The gap is 2dp, converted to pixels by Utils.convertDpToPixel and truncated to Int.
        // Half-gaps use integer division, so 3px gives half-gaps of 1px.
        val padding: Int = Utils.convertDpToPixel(2f).toInt()
        var pipButtonBackground: Int

        var qualityButtonBackground: Int
        var qualityButtonLeftMargin: Int
        var qualityButtonRightMargin: Int
        var soundButtonBackground: Int
        var soundButtonLeftMargin: Int
        var soundButtonRightMargin: Int
        var volumeButtonBackground: Int
        var volumeButtonLeftMargin: Int
        var volumeButtonRightMargin: Int

        // Backgrounds and margins depend on which of the buttons are currently selected
        when {
            isQualitySelected.not() && isSoundChannelSelected.not() && isVolumeSelected.not() -> {
                Timber.d("updateButtons: initial state")
                qualityButtonLeftMargin = 0
                qualityButtonRightMargin = 0
                soundButtonLeftMargin = 0
                soundButtonRightMargin = 0
                volumeButtonLeftMargin = 0
                volumeButtonRightMargin = 0

                pipButtonBackground = R.drawable.controls_background_with_no_corners
                qualityButtonBackground = R.drawable.controls_background_with_no_corners
                soundButtonBackground = R.drawable.controls_background_with_no_corners
                volumeButtonBackground = R.drawable.controls_background_with_right_corners
            }

            // Example, quality selected and sound button hidden: the sound button gets no corners
            // and the volume button gets all corners. With the sound button shown, those two split
            // into a left-corner and a right-corner background instead.
            isQualitySelected && isSoundChannelSelected.not() && isVolumeSelected.not() -> {
                qualityButtonLeftMargin = padding
                qualityButtonRightMargin = padding
                soundButtonLeftMargin = 0
                soundButtonRightMargin = 0
                volumeButtonLeftMargin = 0
                volumeButtonRightMargin = 0

                pipButtonBackground = R.drawable.controls_background_with_right_corners
                qualityButtonBackground = R.drawable.controls_background_selected
                soundButtonBackground = if (hasAlternateTracks) R.drawable.controls_background_with_left_corners else R.drawable.controls_background_with_no_corners
                volumeButtonBackground = if (hasAlternateTracks) R.drawable.controls_background_with_right_corners else R.drawable.controls_background_with_corners
            }

            isQualitySelected.not() && isSoundChannelSelected && isVolumeSelected.not() -> {
                qualityButtonLeftMargin = 0
                qualityButtonRightMargin = 0
                soundButtonLeftMargin = padding
                soundButtonRightMargin = padding
                volumeButtonLeftMargin = 0
                volumeButtonRightMargin = 0

                pipButtonBackground = R.drawable.controls_background_with_no_corners
                qualityButtonBackground = R.drawable.controls_background_with_right_corners
                soundButtonBackground = R.drawable.controls_background_selected
                volumeButtonBackground = R.drawable.controls_background_with_corners
            }

            // With the sound button hidden, the quality button takes the right corners next to the
            // selected volume button; otherwise the sound button takes them.
            isQualitySelected.not() && isSoundChannelSelected.not() && isVolumeSelected -> {
                qualityButtonLeftMargin = 0
                qualityButtonRightMargin = 0
                soundButtonLeftMargin = 0
                soundButtonRightMargin = 0
                volumeButtonLeftMargin = padding
                volumeButtonRightMargin = padding

                pipButtonBackground = R.drawable.controls_background_with_no_corners
                qualityButtonBackground = if (hasAlternateTracks) R.drawable.controls_background_with_no_corners else R.drawable.controls_background_with_right_corners
                soundButtonBackground = if (hasAlternateTracks) R.drawable.controls_background_with_right_corners else R.drawable.controls_background_with_no_corners
                volumeButtonBackground = R.drawable.controls_background_selected
            }

            // When two selected buttons meet, each gives only half the gap on the shared side. For
            // example, with padding 4 the two inner margins are 2 + 2, which matches the full gap
            // on their outer sides.
            isQualitySelected && isSoundChannelSelected && isVolumeSelected.not() -> {
                qualityButtonLeftMargin = padding
                qualityButtonRightMargin = padding / 2
                soundButtonLeftMargin = padding / 2
                soundButtonRightMargin = padding
                volumeButtonLeftMargin = 0
                volumeButtonRightMargin = 0

                pipButtonBackground = R.drawable.controls_background_with_right_corners
                qualityButtonBackground = R.drawable.controls_background_selected
                soundButtonBackground = R.drawable.controls_background_selected
                volumeButtonBackground = R.drawable.controls_background_with_corners
            }

            // When the sound button is visible between the two selected buttons, both inner
            // margins are the full gap. When it is hidden, they drop to half, the same as the
            // adjacent pairs.
            isQualitySelected && isSoundChannelSelected.not() && isVolumeSelected -> {
                qualityButtonLeftMargin = padding
                qualityButtonRightMargin = if (hasAlternateTracks) padding else padding / 2
                soundButtonLeftMargin = 0
                soundButtonRightMargin = 0
                volumeButtonLeftMargin = if (hasAlternateTracks) padding else padding / 2
                volumeButtonRightMargin = padding

                pipButtonBackground = R.drawable.controls_background_with_right_corners
                qualityButtonBackground = R.drawable.controls_background_selected
                soundButtonBackground = R.drawable.controls_background_with_corners
                volumeButtonBackground = R.drawable.controls_background_selected
            }

            isQualitySelected.not() && isSoundChannelSelected && isVolumeSelected -> {
                qualityButtonLeftMargin = 0
                qualityButtonRightMargin = 0
                soundButtonLeftMargin = padding
                soundButtonRightMargin = padding / 2
                volumeButtonLeftMargin = padding / 2
                volumeButtonRightMargin = padding

                pipButtonBackground = R.drawable.controls_background_with_no_corners
                qualityButtonBackground = R.drawable.controls_background_with_right_corners
                soundButtonBackground = R.drawable.controls_background_selected
                volumeButtonBackground = R.drawable.controls_background_selected
            }

            else -> {
                qualityButtonLeftMargin = padding
                qualityButtonRightMargin = padding / 2
                soundButtonLeftMargin = padding / 2
                soundButtonRightMargin = padding / 2
                volumeButtonLeftMargin = padding / 2
                volumeButtonRightMargin = padding

                pipButtonBackground = R.drawable.controls_background_with_right_corners
                qualityButtonBackground = R.drawable.controls_background_selected
                soundButtonBackground = R.drawable.controls_background_selected
                volumeButtonBackground = R.drawable.controls_background_selected
            }
        }

        // The picture-in-picture button only changes background, and its margins are never
        // changed.
        btnPiP?.applyButtonDrawable(pipButtonBackground)
        btnVideoQuality?.applyButtonDrawable(qualityButtonBackground)
        btnVideoQuality?.applyButtonMargin(qualityButtonLeftMargin, qualityButtonRightMargin)
        btnSoundChannel?.applyButtonDrawable(soundButtonBackground)
        btnSoundChannel?.applyButtonMargin(soundButtonLeftMargin, soundButtonRightMargin)
        btnVolume?.applyButtonDrawable(volumeButtonBackground)
        btnVolume?.applyButtonMargin(volumeButtonLeftMargin, volumeButtonRightMargin)
    }

    /**
     * Portrait always hides the more-VODs container. Landscape shows it only for on-demand
     * content, and landscape live leaves its visibility as it was. The portrait parameter shadows
     * the field, and the field is not updated.
     */
    fun updateLayoutForOrientation(portrait: Boolean, isLive: Boolean) {
        if (portrait) {
            hideMoreVodsLayout()
        } else if (!isLive) {
            showMoreVodsLayout()
        }
    }

    /**
     * The drawable is resolved through this view's context, so it follows the current theme and
     * API level.
     */
    private fun View.applyButtonDrawable(
        @DrawableRes drawableRes: Int
    ) {
        background = ContextCompat.getDrawable(this@TNTPlayerView.context, drawableRes)
    }

    /**
     * Requires the button's layout params to be ConstraintLayout.LayoutParams; any other type
     * throws ClassCastException. Assigning them back triggers a new layout pass.
     */
    private fun View.applyButtonMargin(leftMargin: Int, rightMargin: Int) {
        val constraintLayoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.leftMargin = leftMargin
        constraintLayoutParams.rightMargin = rightMargin
        layoutParams = constraintLayoutParams
    }

    fun onChromeCastStatusChanged(isActive: Boolean) {
        // The whole player view is removed from layout while casting is active and restored when
        // it ends.
        visibility = if (isActive) GONE else VISIBLE
    }

    /**
     * The stored behaviour is only used by onVisibilityChange.
     */
    fun setBottomSheetBehaviour(bottomSheetBehavior: BottomSheetBehavior<RecyclerView>) {
        mBottomSheetBehavior = bottomSheetBehavior
    }

    /**
     * Called by PlayerView when its controller shows or hides. Only GONE collapses the bottom
     * sheet; other values are ignored, and nothing happens when no behaviour has been set.
     */
    override fun onVisibilityChange(visibility: Int) {
        when (visibility) {
            View.GONE -> mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }
}
