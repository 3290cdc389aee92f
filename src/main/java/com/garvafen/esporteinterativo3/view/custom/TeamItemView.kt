/*
 * Shows one team slot as a rounded tile, in one of two modes: a real team with its name and a logo
 * loaded from a URL, or an add tile with a fixed plus icon and label. The team property records
 * the mode, holding the team in the first case and null in the second, so callers can read it
 * back, for example on click.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel
import com.makeramen.roundedimageview.RoundedImageView
import com.nostra13.universalimageloader.core.ImageLoader

class TeamItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView: ImageView
    private val textView: TextView
    private var backgroundView: RoundedImageView
    var team: ChampionshipResponseModel.TeamModel? = null

    init {
        inflate(context, R.layout.ui_team_item, this)
        imageView = findViewById(R.id.image)
        textView = findViewById(R.id.title)
        backgroundView = findViewById(R.id.image_bg)
    }

    fun setup(team: ChampionshipResponseModel.TeamModel) {
        this.team = team
        textView.text = team.name
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        backgroundView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rc_my_team))
        // The logo is fetched asynchronously by the shared image loader into imageView, so a later
        // setupAsAdd has to cancel it before drawing its own icon.
        ImageLoader.getInstance().displayImage(team.imageURL, imageView)
        visibility = View.VISIBLE
    }

    fun setupAsAdd() {
        team = null
        backgroundView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_add))
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Stops any logo load still pending from an earlier setup, so it cannot land on top of the
        // plus icon when the tile is reused.
        ImageLoader.getInstance().cancelDisplayTask(imageView)
        imageView.setImageResource(R.drawable.ic_add)
        textView.text = "Adicionar"
        visibility = View.VISIBLE
    }
}
