/*
 * Drives a SeekBar as a 0 to 100 percentage of playback progress. startTimer stores the position
 * and duration and, unless the content is live, starts a 100 ms RxJava interval that advances the
 * position on the main thread and redraws the bar until the position passes the duration. A user
 * drag stops the timer, and releasing the thumb reports progress and max so the caller can seek.
 * The position is saved to and restored from a Bundle, and release and onDestroy stop the timer
 * and clear state.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.os.Bundle
import android.widget.SeekBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Manages the SeekBar behavior.
 *
 * @param seekBar
 * @param savedInstanceState
 * @param callback
 */
class ProgressAdapter(
    private var seekBar: SeekBar?,
    private var savedInstanceState: Bundle?,
    private var callback: Callback?
) {

    companion object {

        private const val CURRENT_POSITION_KEY = "CURRENT_POSITION_KEY"

        interface Callback {
            fun onProgressChanged()
            fun onSeekTo(progress: Int, total: Int)
        }
    }

    private var disposable: Disposable? = null

    private var videoDuration: Long? = null

    private var stopped = true

    var currentPosition: Long? = null

    init {
        // Bundle.getLong returns 0 for a missing key, so a bundle without a saved position gives
        // 0L; only a null bundle leaves the position null.
        currentPosition = savedInstanceState?.getLong(CURRENT_POSITION_KEY)

        // Progress is held as a percentage, which updateSeekBar computes from position and
        // duration.
        seekBar?.max = 100
        seekBar?.progress = 0
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seek: SeekBar) {}

            override fun onProgressChanged(
                seek: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // updateSeekBar also triggers this listener, but with fromUser false, so only user
                // drags stop the timer.
                if (fromUser) {
                    stopTimer()

                    callback?.onProgressChanged()
                }
            }

            override fun onStopTrackingTouch(seek: SeekBar) {

                // With max fixed at 100, total is the percentage scale: progress 40 of 100 means
                // 40% of the duration.
                callback?.onSeekTo(seek.progress, seek.max)
            }
        })
    }

    /**
     * Starts or resumes the progress updates of the SeekBar. Nothing is scheduled for live content.
     *
     * @param currentPosition
     * @param duration
     * @param isLive
     */
    fun startTimer(
        currentPosition: Long?,
        duration: Long?,
        isLive: Boolean
    ) {
        stopped = false // Allows the resume of the progress bar, if needed

        this.currentPosition = currentPosition
        videoDuration = duration

        // Disposing any running interval first keeps a single ticker; repeated startTimer calls
        // would otherwise stack tickers and advance the position several times per 100 ms.
        dispose()

        if (isLive) {
            // For live content the position and duration are still stored, but no ticks run and
            // the bar does not move.
            return
        }

        val vd = videoDuration

        if (seekBar != null && vd != null) {
            // Advances the position by 100 ms on every tick
            disposable = Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null position counts from 0. For example, 59,950 plus 100 is 60,050, which
                    // is past a 60,000 duration, so the timer stops without moving the position
                    // past the end.
                    val position = (this.currentPosition ?: 0L) + 100
                    if (position > vd) {
                        stopTimer()
                    } else {
                        this.currentPosition = position
                        updateSeekBar()
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    stopTimer()
                })
        }
    }

    /**
     * percent = position / duration * 100, truncated; for example, 30,000 of 120,000 gives 25.
     * Nothing happens while the bar, position or duration is null.
     */
    private fun updateSeekBar() {
        seekBar?.let { nnSeekbar ->
            currentPosition?.let { nnCurrentPosition ->
                videoDuration?.let { nnVideoDuration ->
                    val percent =
                        ((nnCurrentPosition.toDouble() / nnVideoDuration.toDouble()) * 100.toDouble()).toInt()

                    nnSeekbar.progress = percent

                    Timber.d("Video: %s of %s - %s", "$nnCurrentPosition", "$nnVideoDuration", "$percent")
                }
            }
        }
    }

    fun stopTimer() {
        stopped = true

        // With the duration cleared, updateSeekBar does nothing until the next startTimer.
        videoDuration = null

        dispose() // The timer and progress update process has finished
    }

    private fun dispose() {
        disposable?.let {

            if (!it.isDisposed) {
                it.dispose()
            }

            disposable = null
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Save the current playback position
        currentPosition?.let {
            // When the position is null nothing is written, and a later restore then reads 0
            // through the getLong default.
            outState.putLong(CURRENT_POSITION_KEY, it)
        }
    }

    fun release() {
        // Clearing the position first means a later onSaveInstanceState stores nothing.
        currentPosition = null

        stopTimer()
    }

    fun onDestroy() {
        release()

        // The SeekBar listener stays attached, so after this point user drags reach a null
        // callback and are dropped.
        callback = null

        savedInstanceState = null
    }
}
