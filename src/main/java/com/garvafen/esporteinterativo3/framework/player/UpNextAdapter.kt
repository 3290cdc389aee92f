/*
 * Drives the post-playback "up next" overlay. It inflates a portrait card or a landscape
 * horizontal list into the given container, and fills either one from nextList and the current VOD
 * fields. It also runs a 5-second countdown that automatically plays the first queued item. Every
 * call that changes data or orientation goes through updateLayout, which clears the old views and
 * then repopulates them. The remaining time lives in currentCountdown, so pausing, resuming and
 * rebuilding the layout continue from the same point rather than restarting. Callers should
 * forward onResume/onPause and call onDestroy, after which the instance holds no views or
 * callback.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.decoration.UpNextDecoration
import com.garvafen.esporteinterativo3.utils.widget.CircleProgressBar
import com.garvafen.esporteinterativo3.view.adapter.UpNextRecyclerAdapter
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.estadio.content.PlayableItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Also receives the list adapter's callbacks, so clicks and attach/detach of the counter cell in
 * landscape come back into this class.
 */
class UpNextAdapter(
    private var context: Context?,
    private var upNextContainer: ViewGroup?,
    private var callback: Callback?
) : UpNextRecyclerAdapter.Companion.Callback {

    //Layouts
    private var portrait: Boolean = true
    /**
     * View fields point into whichever layout was last inflated, and resetViews nulls them all
     * first. As a result, the views of the other orientation are null, and every use of them is a
     * null-safe call that does nothing.
     */
    private var upNextCard: View? = null
    private var btnSeeAgain: View? = null
    private var btnWatchNow: View? = null
    private var circularProgressbar: CircleProgressBar? = null
    //Portrait
    private var txtCountdown: TextView? = null
    private var nextVideoTitle: TextView? = null
    private var nextVideoSubTitle: TextView? = null
    private var thumbnail: ImageView? = null
    private var watchAgainImage: ImageView? = null
    //Landscape
    private var txtCurrentVodTitle: TextView? = null
    private var txtCurrentVodSubTitle: TextView? = null
    private var upNextRecycler: RecyclerView? = null
    private var upNextRecyclerAdapter: UpNextRecyclerAdapter? = null

    //Vars
    var nextList: ArrayList<PlayableItem>? = null
        set(value) {
            field = value
        }
        get()  {
            return field
        }
    private var hasEnded = false
    private var recyclerDecoration: RecyclerView.ItemDecoration? = null
    private var vodTitle: String? = null
    private var vodSubtitle: String? = null
    private var vodImage: String? = null

    // Observable part
    private var currentCountdown: Long? = null
    private var disposable: Disposable? = null

    /**
     * nextList is still null at this point, so the layout inflated here shows nothing until
     * setUpNext or setCurrentVOD runs updateLayout again.
     */
    init {
        if(context != null) {
            onOrientationChanged(context!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
        recyclerDecoration = UpNextDecoration()
    }

    fun setCurrentVOD(vodTitle: String?, vodSubtitle: String?, vodImage: String?) {
        this.vodTitle = vodTitle
        this.vodSubtitle = vodSubtitle
        this.vodImage = vodImage

        updateLayout()
    }

    fun setUpNext(list: ArrayList<PlayableItem>?) {
        nextList = list
        updateLayout()
    }

    fun onLandscape() {
        onOrientationChanged(false)
    }

    fun onPortrait() {
        onOrientationChanged(true)
    }

    /**
     * Rebuilds the overlay from scratch: it drops the old view references, empties the container
     * and inflates the layout for the new orientation. It only does this while both context and
     * container are still set, that is, before onDestroy.
     */
    private fun onOrientationChanged(isPortrait: Boolean) {
        this.portrait = isPortrait

        if(context != null && upNextContainer != null) {
            resetViews()
            // Clearing resetViews also clears upNextRecyclerAdapter, so a landscape inflate always
            // builds a fresh list adapter for the new RecyclerView.
            upNextContainer!!.removeAllViews()

            if(portrait) {
                var layout = FrameLayout.inflate(context, R.layout.ui_upnext, null)

                txtCountdown = layout.findViewById(R.id.countDown)
                nextVideoTitle = layout.findViewById(R.id.nextVideoTitle)
                nextVideoSubTitle = layout.findViewById(R.id.nextVideoSubTitle)
                upNextCard = layout.findViewById(R.id.upNextCard)
                thumbnail = layout.findViewById(R.id.thumbnail)
                watchAgainImage = layout.findViewById(R.id.watchAgainImage)
                btnSeeAgain = layout.findViewById(R.id.btnSeeAgain)
                circularProgressbar = layout.findViewById(R.id.circularProgressbar)

                upNextContainer!!.addView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            } else {
                var layout = FrameLayout.inflate(context, R.layout.ui_upnext_with_recycler_v2, null)

                txtCurrentVodTitle = layout.findViewById(R.id.vodTitle)
                txtCurrentVodSubTitle = layout.findViewById(R.id.vodSubTitle)
                btnSeeAgain = layout.findViewById(R.id.btnSeeAgain)
                // In landscape the replay listener is set once at inflate. Portrait sets it in
                // updateLayout instead, because that layout's listeners are cleared and rebound on
                // each update.
                btnSeeAgain?.setOnClickListener { callback?.playAgain() }
                upNextRecycler = layout.findViewById(R.id.upNextRecycler)

                upNextContainer!!.addView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
            updateLayout()
        }
    }

    private fun resetViews() {
        txtCountdown = null
        nextVideoTitle = null
        nextVideoSubTitle = null
        upNextCard = null
        thumbnail = null
        watchAgainImage = null
        circularProgressbar = null

        btnSeeAgain = null
        btnWatchNow = null
        txtCurrentVodTitle = null
        txtCurrentVodSubTitle  = null
        upNextRecycler = null
        upNextRecyclerAdapter = null
    }

    /**
     * Does nothing beyond blanking the views while nextList is null or empty. In that case no
     * countdown is started either.
     */
    private fun updateLayout() {
        resetLayout()

        if(nextList != null && nextList!!.isNotEmpty()) {
            if(portrait) {
                var item = nextList!![0]

                // Passing the stored value keeps a countdown already at 3200 ms showing "4" after
                // a rebuild instead of jumping back to "5".
                updateCounter(currentCountdown ?: COUNTDOWN_IN_MILLIS)
                nextVideoTitle?.text = item.title ?: ""
                nextVideoSubTitle?.text = item.description ?: ""

                var thumb: String? = item.thumb
                if(thumbnail != null) ImageLoader.getInstance().displayImage(thumb, thumbnail, Utils.getDefaultImageOptions())
                vodImage?.let { if(watchAgainImage != null) ImageLoader.getInstance().displayImage(it, watchAgainImage, Utils.getDefaultImageOptions()) }
                upNextCard?.setOnClickListener { callback?.playVOD(item) }
                btnSeeAgain?.setOnClickListener { callback?.playAgain() }

                // Portrait starts the countdown here. Landscape does not, and instead relies on
                // onCounterViewAttachedToWindow once the list shows its counter cell.
                startCountdown()
            } else {
                txtCurrentVodTitle?.text = vodTitle ?: ""
                txtCurrentVodSubTitle?.text = vodSubtitle ?: ""

                // Start Recycler
                if(context != null) {
                    // The list adapter is built once per inflated layout with the current counter
                    // text and progress. Later updates in the same layout only push the counter to
                    // it.
                    if(upNextRecyclerAdapter == null) {
                        val counter = getCounter(currentCountdown ?: COUNTDOWN_IN_MILLIS)

                        upNextRecyclerAdapter = UpNextRecyclerAdapter(nextList!!, counter.first.toString(), counter.second, this)
                        val layoutManager = LinearLayoutManager(context)
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        upNextRecycler?.layoutManager = layoutManager
                        upNextRecycler?.adapter = upNextRecyclerAdapter
                        upNextRecycler?.isNestedScrollingEnabled = false
                    } else {
                        updateCounter(currentCountdown ?: COUNTDOWN_IN_MILLIS)
                    }
                }

                // Removes the decoration before re-adding it, so repeated updateLayout calls leave
                // it on the list only once.
                if(recyclerDecoration != null && upNextRecycler != null) {
                    while (upNextRecycler!!.itemDecorationCount > 0) {
                        if(upNextRecycler != null) {
                            upNextRecycler!!.removeItemDecoration(recyclerDecoration!!)
                        }
                    }
                    upNextRecycler?.addItemDecoration(recyclerDecoration!!)
                }
            }
        }
    }

    private fun resetLayout() {
        txtCountdown?.text = ""
        nextVideoTitle?.text = ""
        nextVideoSubTitle?.text = ""

        thumbnail?.setImageBitmap(null)
        watchAgainImage?.setImageBitmap(null)
        circularProgressbar?.setProgress(0f)

        upNextCard?.setOnClickListener(null)

        txtCurrentVodTitle?.text = ""
        txtCurrentVodSubTitle?.text = ""
    }

    fun onResume() {
        startCountdown()
    }

    fun onPause() {
        stopCountDown()
    }

    /**
     * Disposing first guarantees a single ticking subscription even when resume, attach and
     * updateLayout all call this. No timer runs while the container is missing or not VISIBLE.
     */
    fun startCountdown() {
        dispose()

        if(upNextContainer?.visibility != View.VISIBLE) return

        currentCountdown = currentCountdown ?: COUNTDOWN_IN_MILLIS
        // Ticks every 100 ms on the io scheduler and handles each tick on the main thread, because
        // the handler touches views.
        disposable = Observable.interval(PERIOD, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val milliseconds = currentCountdown ?: 0L
                // From 5000, the 50th tick shows 0 and the 51st yields -100, which triggers
                // playback, so autoplay fires about 5.1 s after a fresh start.
                val value = milliseconds.minus(PERIOD)

                if(value < 0){
                    // release runs before playVOD, which stops further ticks and makes the next
                    // countdown begin from the full duration.
                    release()
                    playVOD()
                } else {
                    updateCounter(value)
                }
            }, {
                Timber.e(it)
                release()
            })
    }

    private fun playVOD() {
        if(nextList != null && nextList!!.isNotEmpty()) callback?.playVOD(nextList!![0])
    }

    private fun stopCountDown() {
        dispose()
    }

    /**
     * Returns the whole seconds left, rounded up, and the elapsed percentage. For example, 4250 ms
     * gives 4.25 → 5 and (5000−4250)/5000×100 = 15.0; 0 ms gives 0 and 100.0.
     */
    private fun getCounter(milliseconds: Long): Pair<Int, Float> {
        val inSeconds: String = (milliseconds.toDouble()/1000).toString()
        val decimalFormat = BigDecimal(inSeconds).setScale(0, RoundingMode.UP)
        val counter = decimalFormat.toInt()
        val progress = (((COUNTDOWN_IN_MILLIS.toDouble() - milliseconds.toDouble())/COUNTDOWN_IN_MILLIS.toDouble()) * 100).toFloat()

        return Pair(counter, progress)
    }

    /**
     * Stores the value as the new remaining time and pushes it to the portrait text and ring and
     * to the landscape counter cell; whichever of these is absent is skipped.
     */
    private fun updateCounter(milliseconds: Long) {
        currentCountdown = milliseconds

        val counter = getCounter(milliseconds)
        val stringCounter = counter.first.toString()

        txtCountdown?.text = stringCounter
        circularProgressbar?.setProgress(counter.second)

        updateRecyclerAdapter(stringCounter, counter.second)
    }

    /**
     * Only the item at adapter position 0 is updated, and only when it is a CounterViewHolder. If
     * that cell is not laid out, the update is dropped until the next tick.
     */
    private fun updateRecyclerAdapter(value: String, progress: Float) {
        val holder: RecyclerView.ViewHolder? = upNextRecycler?.findViewHolderForAdapterPosition(0)

        if(holder is UpNextRecyclerAdapter.CounterViewHolder) {
            holder.update(value, progress)
        }
    }

    override fun onRecyclerItemClicked(vod: PlayableItem) {
        callback?.playVOD(vod)
    }

    override fun onCounterViewAttachedToWindow() {
        startCountdown()
    }

    override fun onCounterViewDetachedFromWindow() {
        // Only stops ticking and keeps currentCountdown, so re-attaching resumes from the
        // remaining time.
        stopCountDown()
    }

    private fun dispose() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    /**
     * Unlike onPause, this also forgets the remaining time.
     */
    fun release() {
        stopCountDown()
        currentCountdown = null
    }

    fun onDestroy() {
        resetViews()
        release()
        context = null
        upNextContainer = null
        nextList = null
        vodTitle = null
        vodSubtitle = null
        recyclerDecoration = null
        callback = null
    }

    companion object {
        const val COUNTDOWN_IN_MILLIS: Long = 5000L
        private const val PERIOD: Long = 100L

        interface Callback {
            fun playVOD(vod: PlayableItem)
            fun playAgain()
        }
    }
}
