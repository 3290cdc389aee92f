/*
 * Shows a two-team vote meter. The constructors inflate the layout, look up its child views into
 * the lateinit fields and tint both background bars, so every field is set before any other call.
 * Callers then pass a cheer model, the login state and a Callback to update. It marks the user's
 * current pick, sets the names, label and colours, wires clicks to the callback for that state,
 * and works out each team's share of the votes. getAnimators turns those shares into 1500 ms
 * animations of the bar weights and percentage texts, or shows an even split when there are no
 * votes.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.MatchCheerModel
import java.util.Locale

/**
 * Every constructor ends in the three- or four-argument body, which must run first because update
 * and getAnimators read the lateinit fields directly.
 */
class CheerView : FrameLayout {
    lateinit var textCheerTeamAName: TextView
    lateinit var textCheerTeamBName: TextView
    /**
     * teamAVotesLayout and teamBVotesLayout must sit in a LinearLayout, since getAnimators casts
     * their layout params to LinearLayout.LayoutParams.
     */
    lateinit var teamAVotesLayout: View
    lateinit var teamBVotesLayout: View
    lateinit var teamAIconLayout: View
    lateinit var imageCheeroMeterBGLeft: ImageView
    lateinit var imageCheeroMeterLeft: ImageView
    lateinit var teamBIconLayout: View
    lateinit var imageCheeroMeterBGRight: ImageView
    lateinit var imageCheeroMeterRight: ImageView
    lateinit var textTeamAPercentage: TextView
    lateinit var textTeamBPercentage: TextView
    lateinit var textCheeroMeter: TextView

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.ui_live_cheer_status, this)
        textCheerTeamAName = findViewById(R.id.textCheerTeamAName)
        textCheerTeamBName = findViewById(R.id.textCheerTeamBName)
        teamAVotesLayout = findViewById(R.id.teamAVotesLayout)
        teamBVotesLayout = findViewById(R.id.teamBVotesLayout)
        teamAIconLayout = findViewById(R.id.teamAIconLayout)
        imageCheeroMeterBGLeft = findViewById(R.id.imageCheeroMeterBGLeft)
        imageCheeroMeterLeft = findViewById(R.id.imageCheeroMeterLeft)
        teamBIconLayout = findViewById(R.id.teamBIconLayout)
        imageCheeroMeterBGRight = findViewById(R.id.imageCheeroMeterBGRight)
        imageCheeroMeterRight = findViewById(R.id.imageCheeroMeterRight)
        textTeamAPercentage = findViewById(R.id.textTeamAPercentage)
        textTeamBPercentage = findViewById(R.id.textTeamBPercentage)
        textCheeroMeter = findViewById(R.id.textCheeroMeter)

        // SRC_IN keeps only the image's alpha shape and fills it with the colour, so the bar
        // images show the left and right logged-in colours whatever their own pixels are.
        imageCheeroMeterBGLeft.setColorFilter(ContextCompat.getColor(context, R.color.left_bar_logged_in), PorterDuff.Mode.SRC_IN)
        imageCheeroMeterBGRight.setColorFilter(ContextCompat.getColor(context, R.color.righ_bar_logged_in), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Repeats the three-argument body for callers that pass a style resource, so any change to the
     * view lookups or tints must be made in both bodies.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.ui_live_cheer_status, this)
        textCheerTeamAName = findViewById(R.id.textCheerTeamAName)
        textCheerTeamBName = findViewById(R.id.textCheerTeamBName)
        teamAVotesLayout = findViewById(R.id.teamAVotesLayout)
        teamBVotesLayout = findViewById(R.id.teamBVotesLayout)
        teamAIconLayout = findViewById(R.id.teamAIconLayout)
        imageCheeroMeterBGLeft = findViewById(R.id.imageCheeroMeterBGLeft)
        imageCheeroMeterLeft = findViewById(R.id.imageCheeroMeterLeft)
        teamBIconLayout = findViewById(R.id.teamBIconLayout)
        imageCheeroMeterBGRight = findViewById(R.id.imageCheeroMeterBGRight)
        imageCheeroMeterRight = findViewById(R.id.imageCheeroMeterRight)
        textTeamAPercentage = findViewById(R.id.textTeamAPercentage)
        textTeamBPercentage = findViewById(R.id.textTeamBPercentage)
        textCheeroMeter = findViewById(R.id.textCheeroMeter)

        imageCheeroMeterBGLeft.setColorFilter(ContextCompat.getColor(context, R.color.left_bar_logged_in), PorterDuff.Mode.SRC_IN)
        imageCheeroMeterBGRight.setColorFilter(ContextCompat.getColor(context, R.color.righ_bar_logged_in), PorterDuff.Mode.SRC_IN)
    }

    companion object {
        /**
         * Only the click listeners set in update hold the Callback, so the one from the latest
         * update call receives every later vote or login click.
         */
        interface Callback {
            fun onVote(teamId: Int)
            fun onLogin()
        }
    }

    fun update(matchCheerModel: MatchCheerModel, isLoggedIn: Boolean, callback: Callback) {
        // A userVote that matches neither team selects neither icon.
        if (matchCheerModel.teamAId == matchCheerModel.userVote) {
            imageCheeroMeterLeft.isSelected = true
            imageCheeroMeterRight.isSelected = false
        } else {
            imageCheeroMeterLeft.isSelected = false
            imageCheeroMeterRight.isSelected = matchCheerModel.teamBId == matchCheerModel.userVote
        }

        // uppercase() ignores the device locale, so team names are upper-cased the same way
        // everywhere.
        textCheerTeamAName.text = matchCheerModel.teamAName.uppercase()
        textCheerTeamBName.text = matchCheerModel.teamBName.uppercase()

        if (isLoggedIn) {
            this.textCheeroMeter.text = "TORCIDÔMETRO"
            this.teamAVotesLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.left_bar_logged_in))
            this.teamBVotesLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.righ_bar_logged_in))
            // The listeners capture this matchCheerModel, so a click sends the team id from the
            // latest update. The icon selection changes at once, before the callback, while the
            // counts stay as they are until the next update.
            teamAIconLayout.setOnClickListener {
                this.imageCheeroMeterLeft.isSelected = true
                this.imageCheeroMeterRight.isSelected = false
                callback.onVote(matchCheerModel.teamAId)
            }
            teamBIconLayout.setOnClickListener {
                this.imageCheeroMeterLeft.isSelected = false
                this.imageCheeroMeterRight.isSelected = true
                callback.onVote(matchCheerModel.teamBId)
            }
            // Clearing the label's listener drops a login click left over from an earlier
            // logged-out update.
            textCheeroMeter.setOnClickListener(null)
        } else {
            this.textCheeroMeter.text = "FAÇA LOGIN PARA VOTAR"
            this.teamAVotesLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bars_logged_out))
            this.teamBVotesLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bars_logged_out))
            // Removing the icon listeners drops vote clicks left over from an earlier logged-in
            // update.
            teamAIconLayout.setOnClickListener(null)
            teamBIconLayout.setOnClickListener(null)
            textCheeroMeter.setOnClickListener { callback.onLogin() }
        }

        // For example, 3 votes for A and 1 for B give totalVotes 4, percentageA 75 and percentageB
        // 25. With no votes both fall back to 50 and no division happens, but getAnimators then
        // writes 50% itself.
        val totalVotes = matchCheerModel.teamAVotes + matchCheerModel.teamBVotes
        val percentageA = if (totalVotes > 0) matchCheerModel.teamAVotes.toFloat() * 100 / totalVotes.toFloat() else 50f
        val percentageB = if (totalVotes > 0) matchCheerModel.teamBVotes.toFloat() * 100 / totalVotes.toFloat() else 50f

        // All animators share this set's interpolator and start together. With no votes the list
        // is empty and nothing animates.
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(getAnimators(totalVotes, percentageA, percentageB))
        animatorSet.start()
    }

    /**
     * Returns an empty list when totalVotes is 0, after writing equal weights and 50% labels
     * straight to the views. Otherwise it returns two unstarted animators for the caller to run.
     */
    private fun getAnimators(totalVotes: Int, percentageA: Float, percentageB: Float): ArrayList<Animator> {
        val animators = arrayListOf<Animator>()

        val layoutParams = teamAVotesLayout.layoutParams as LinearLayout.LayoutParams
        val layoutParams2 = teamBVotesLayout.layoutParams as LinearLayout.LayoutParams

        if (totalVotes == 0) {
            layoutParams.weight = 1f
            layoutParams2.weight = 1f

            textTeamAPercentage.text = "50%"
            textTeamBPercentage.text = "50%"
            // Assigning layoutParams back makes each view request a new layout, so the changed
            // weights take effect.
            teamAVotesLayout.layoutParams = layoutParams
            teamBVotesLayout.layoutParams = layoutParams2
        } else {
            // Starts from the percentage the current weights show and runs for 1500 ms, sharing the
            // set's accelerate-decelerate interpolator.
            val startA = layoutParams2.weight * 100 / (layoutParams.weight + layoutParams2.weight)
            // A's weight is set to 100 minus A's percentage, so it ends at B's share. With
            // percentageA 75, the A bar ends at weight 25 and the B bar at 75. startA reads this
            // back as 75*100/(25+75) = 75, so the next update starts where this one stopped. From
            // equal weights it gives 50.
            val animator1 = ValueAnimator.ofFloat(startA, percentageA).apply {
                duration = 1500
                // %.0f rounds to a whole number using the device locale, so 66.7 shows as 67%.
                addUpdateListener { animation ->
                    textTeamAPercentage.text =
                            String.format(Locale.getDefault(), "%.0f%%", animation.animatedValue as Float)
                    layoutParams.weight = 100f - animation.animatedValue as Float
                    teamAVotesLayout.layoutParams = layoutParams
                }
            }
            // B starts at the complement of startA and runs with the same duration and
            // interpolator. When both end values sum to 100, the two labels sum to 100 at every
            // frame, apart from rounding.
            val animator2 = ValueAnimator.ofFloat(100f - startA, percentageB).apply {
                duration = 1500
                addUpdateListener { animation ->
                    textTeamBPercentage.text =
                            String.format(Locale.getDefault(), "%.0f%%", animation.animatedValue as Float)
                    layoutParams2.weight = 100f - animation.animatedValue as Float
                    teamBVotesLayout.layoutParams = layoutParams2
                }
            }
            animators.add(animator1)
            animators.add(animator2)
        }
        return animators
    }

}
