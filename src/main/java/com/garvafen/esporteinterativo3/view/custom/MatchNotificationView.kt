/*
 * Inflates a card for one live-match event and pushes an icon, event label, team, player and game
 * time straight into its child views, plus click hooks for two image buttons. Both constructors
 * inflate the same layout and look up the same seven children, so any setter can be called once a
 * constructor returns. Setters keep no state, and each call overwrites what was shown.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garvafen.esporteinterativo3.R

class MatchNotificationView : FrameLayout {
    /**
     * Generates the one-, two- and three-argument constructors, so inflation from XML and creation
     * in code both run the lookups below.
     */
    @JvmOverloads
    constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.ui_live_match_notification, this)
        imgType = findViewById(R.id.img_event_type)
        textEventType = findViewById(R.id.textEventType)
        textNotificationTeam = findViewById(R.id.textNotificationTeam)
        textNotificationPlayer = findViewById(R.id.textNotificationPlayer)
        textNotificationGameTime = findViewById(R.id.textNotificationGameTime)
        disableGameNotifications = findViewById(R.id.disableGameNotifications)
        checkGameEvent = findViewById(R.id.checkGameEvent)
    }

    /**
     * Adds a default style resource but repeats the inflation and lookups of the constructor
     * above, so a change to the child ids must be made in both.
     */
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int, defStyleRes : Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(getContext(), R.layout.ui_live_match_notification, this)
        imgType = findViewById(R.id.img_event_type)
        textEventType = findViewById(R.id.textEventType)
        textNotificationTeam = findViewById(R.id.textNotificationTeam)
        textNotificationPlayer = findViewById(R.id.textNotificationPlayer)
        textNotificationGameTime = findViewById(R.id.textNotificationGameTime)
        disableGameNotifications = findViewById(R.id.disableGameNotifications)
        checkGameEvent = findViewById(R.id.checkGameEvent)
    }

    /**
     * Assigned only in the constructor bodies, so they are set before any setter can reach them.
     */
    private lateinit var imgType : ImageView
    private lateinit var textEventType : TextView
    private lateinit var textNotificationTeam : TextView
    private lateinit var textNotificationPlayer : TextView
    private lateinit var textNotificationGameTime : TextView
    private lateinit var disableGameNotifications : ImageView
    private lateinit var checkGameEvent : ImageView

    fun setImageType(resId : Int) {
        imgType.setImageResource(resId)
    }

    fun setEventType(event : String) {
        textEventType.setText(event)
    }

    fun setTeamName(team : String) {
        textNotificationTeam.setText(team)
    }

    fun setPlayerName(player: String) {
        textNotificationPlayer.setText(player)
    }

    fun setTime(time: String) {
        textNotificationGameTime.setText(time)
    }

    /**
     * Passing a new listener replaces the previous one on the disable icon.
     */
    fun setOnDisableNotificationListener(listener : OnClickListener) {
        disableGameNotifications.setOnClickListener(listener)
    }

    fun setOnCheckGameEventListener(listener : OnClickListener) {
        checkGameEvent.setOnClickListener(listener)
    }
}
