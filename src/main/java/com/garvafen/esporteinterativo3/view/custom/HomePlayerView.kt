/*
 * Shows the home screen player area by inflating ui_home_player into this FrameLayout and keeping
 * references to its children, looked up once at construction. Callers reach the player layout,
 * container, PlayerView, placeholder image and the fullscreen and PiP buttons through read-only
 * properties. The loading texts, tutorial overlay, sign-now panel, its sub-text and the subscriber
 * button stay private and change only through the setter methods. No state is kept beyond these
 * cached views.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerView
import com.garvafen.esporteinterativo3.R

class HomePlayerView : FrameLayout {
    var playerLayout : ViewGroup
        private set

    var playerContainer : ViewGroup
        private set

    var playerView : PlayerView
        private set

    private var txtPlayerMsg : TextView
    private var txtPlayerSubtitle : TextView
    var imgPlaceHolder : ImageView
        private set

    private var tutorialLayout
        : View

    private var signNowLayout : View
    private var textSubText : TextView
    private var btnAlreadySubscriber : View

    var btnFullscreen : View
        private set

    var btnPiP : View
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The one and two argument constructors both end here; inflate with this as root attaches the
     * layout as a child and returns this frame, so the lookups search the whole inflated tree.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val v = FrameLayout.inflate(context,
                R.layout.ui_home_player, this)

        // Each lookup is cast with as, so an id missing from the layout or bound to another view
        // type throws during construction instead of later.
        playerLayout = v.findViewById(R.id.homePlayerLayout) as ViewGroup
        playerContainer = v.findViewById(R.id.playerViewContainer) as ViewGroup
        playerView = v.findViewById(R.id.playerView) as PlayerView
        txtPlayerMsg = v.findViewById(R.id.txt_player_msg) as TextView
        txtPlayerSubtitle = v.findViewById(R.id.txt_player_subtitle) as TextView
        imgPlaceHolder = v.findViewById(R.id.img_place_holder) as ImageView
        tutorialLayout = v.findViewById(R.id.rl_tutorial)

        signNowLayout = v.findViewById(R.id.homeSignNowLayout)
        textSubText = v.findViewById(R.id.textSubText) as TextView
        btnAlreadySubscriber = v.findViewById(R.id.btnAlreadyUser)

        btnFullscreen = v.findViewById(R.id.btnFullScreen)
        btnPiP = v.findViewById(R.id.btnPiP)
    }

    /**
     * Repeats the three-argument body line for line, so any change to the lookups has to be made
     * in both constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        val v =  FrameLayout.inflate(context,
                R.layout.ui_home_player, this)

        playerLayout = v.findViewById(R.id.homePlayerLayout) as ViewGroup
        playerContainer = v.findViewById(R.id.playerViewContainer) as ViewGroup
        playerView = v.findViewById(R.id.playerView) as PlayerView
        txtPlayerMsg = v.findViewById(R.id.txt_player_msg) as TextView
        txtPlayerSubtitle = v.findViewById(R.id.txt_player_subtitle) as TextView
        imgPlaceHolder = v.findViewById(R.id.img_place_holder) as ImageView
        tutorialLayout = v.findViewById(R.id.rl_tutorial)

        signNowLayout = v.findViewById(R.id.homeSignNowLayout)
        textSubText = v.findViewById(R.id.textSubText) as TextView
        btnAlreadySubscriber = v.findViewById(R.id.btnAlreadyUser)

        btnFullscreen = v.findViewById(R.id.btnFullScreen)
        btnPiP = v.findViewById(R.id.btnPiP)
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the whole player layout, not only
     * the PlayerView.
     */
    fun setPlayerVisibility(vis: Int) {
        playerLayout.visibility = vis
    }

    /**
     * The message and subtitle always switch together; showLoadingMsg is the exact inverse.
     */
    fun hideLoadingMsg() {
        txtPlayerMsg.visibility = View.GONE
        txtPlayerSubtitle.visibility = View.GONE
    }

    fun showLoadingMsg() {
        txtPlayerMsg.visibility = View.VISIBLE
        txtPlayerSubtitle.visibility = View.VISIBLE
    }

    /**
     * Assigning layoutParams back, rather than only mutating the existing object, makes the view
     * request a new layout so the new size takes effect.
     */
    fun setTutorialLayoutSize(width: Int, height: Int) {
        val layoutParams = tutorialLayout.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        tutorialLayout.layoutParams = layoutParams
    }

    fun setSignNowVisibility(vis : Int) {
        signNowLayout.visibility = vis
    }

    fun setSubText(text : String) {
        textSubText.text = text
    }

    fun setBtnAlreadySubscriberVisibility(vis : Int) {
        btnAlreadySubscriber.visibility = vis
    }
}
