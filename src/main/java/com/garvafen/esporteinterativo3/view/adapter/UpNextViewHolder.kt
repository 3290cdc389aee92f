/*
 * Binds a single up-next video card and runs its five-second countdown, showing the remaining
 * seconds in a text view while the circular bar is animated. setup fills the title, description
 * and thumbnail, then restarts the countdown. When the counter reaches 0, it calls the
 * UpNextListener passed in, and cancelAnimator lets the owner stop the countdown.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.widget.CircleProgressBar
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.VODVideoModel

class UpNextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is read only for the text shown before the first animation frame, since the animator
     * itself always runs from the literal 5 to 0.
     */
    var countDownInt = 5
    /**
     * Kept between calls so that setup and cancelAnimator can stop the previous countdown.
     */
    var animator: ValueAnimator? = null

    fun setup(vodVideoModel: VODVideoModel, listener: UpNextListener) {
        // The views are looked up on every setup call rather than cached in fields.
        val txtVodTitle: TextView = itemView.findViewById(R.id.vodTitle)
        val txtVodSubTitle: TextView = itemView.findViewById(R.id.vodSubTitle)
        val imgThumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val bar: CircleProgressBar = itemView.findViewById(R.id.circularProgressbar)
        val countDown: TextView = itemView.findViewById(R.id.countDown)


        txtVodTitle.text = vodVideoModel.titulo
        txtVodSubTitle.text = vodVideoModel.descricao
        ImageLoader.getInstance().displayImage(
            vodVideoModel.imagem,
            imgThumbnail,
            Utils.getDefaultImageOptions()
        )

        countDown.text = countDownInt.toString()
        // Counts down from 5 to 0 over five seconds
        animator?.cancel()
        // The previous animator is cancelled just above, so a rebind never leaves two countdowns
        // running that both call a listener.
        animator = ValueAnimator.ofInt(5, 0)
        animator?.duration = 5000
        animator?.addUpdateListener { animation ->
            countDown.text = animator?.animatedValue.toString()
            // animatedValue is a boxed Int, so comparing it with 0 works by value, and
            // onCountdownEnded is called on each frame whose value is 0.
            if (animation.animatedValue == 0) {
                listener.onCountdownEnded()
            }
        }
        animator?.start()
        // The bar starts full at 100 and is then animated with the same 5000 value that the
        // counter uses as its duration.
        bar.setProgress(100f)
        bar.setProgressWithAnimation(5000)
    }

    interface UpNextListener {
        fun onCountdownEnded()
    }

    /**
     * cancel stops at the current value instead of jumping to 0, so no further update frames reach
     * onCountdownEnded.
     */
    fun cancelAnimator() {
        animator?.cancel()
    }
}
