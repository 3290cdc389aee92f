/*
 * Draws a circular progress ring: a full oval in a faded background color, plus an arc in the
 * foreground color starting at the top. Attributes read once in init set stroke width, colors,
 * range, alpha factor and fill direction, and build the two stroke paints. onMeasure forces a
 * square and sizes the oval, and onDraw turns progress into a sweep angle.
 */
package com.garvafen.esporteinterativo3.utils.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garvafen.esporteinterativo3.R
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

class CircleProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var progress: Float = 0f
    private var strokeWidth: Float = 4f
    private var max: Int = 100
    private var min: Int = 0
    private var progressBarAlpha: Float = 0f
    /**
     * Canvas angles start at 3 o'clock, so -90 puts the arc's start at 12 o'clock.
     */
    private val startAngle: Int = -90
    private var invertProgressBarFill: Boolean = false

    private var defaultBackgroundColor = Color.DKGRAY
    private var defaultForegroundColor = 0

    private lateinit var backgroundPaint: Paint
    private lateinit var foregroundPaint: Paint
    /**
     * Empty until onMeasure sets it; onDraw depends on that having run.
     */
    private var rectF: RectF? = RectF()

    init {
        // Throws if context is null.
        context!!.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar,
                0, 0).apply {
            try {
                strokeWidth = getDimension(R.styleable.CircleProgressBar_strokeWidth, strokeWidth)
                progress = getFloat(R.styleable.CircleProgressBar_progress, progress)
                defaultBackgroundColor =
                    getInt(R.styleable.CircleProgressBar_bgColor, defaultBackgroundColor)
                // When fgColor is absent, the foreground falls back to the background color read
                // just above.
                defaultForegroundColor =
                    getInt(R.styleable.CircleProgressBar_fgColor, defaultBackgroundColor)
                min = getInt(R.styleable.CircleProgressBar_min, min)
                max = getInt(R.styleable.CircleProgressBar_max, max)
                // Defaults to 0.5 when the attribute is missing, which halves the background
                // alpha.
                progressBarAlpha =
                    getFloat(R.styleable.CircleProgressBar_progressBarAlpha, 0.5f)

                invertProgressBarFill =
                    getBoolean(R.styleable.CircleProgressBar_invertProgressBarFill, false)
            } finally {
                // In finally, so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        backgroundPaint.color =
            adjustAlpha(defaultBackgroundColor, progressBarAlpha)
        foregroundPaint.color = defaultForegroundColor
    }

    /**
     * Scales only the alpha channel and keeps RGB; alpha 255 with factor 0.5 gives 127.5, which
     * rounds to 128.
     */
    private fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Takes the smaller side to make a square; 200x150 gives 150.
        val viewSize = desiredWidth.coerceAtMost(desiredHeight)

        setMeasuredDimension(viewSize, viewSize)

        // Insets by half the stroke so the stroke stays inside the view; with stroke 4 and size
        // 150, the rect is 2..148.
        rectF!!.set(
            strokeWidth / 2, strokeWidth / 2,
            viewSize.toFloat() - strokeWidth / 2,
            viewSize.toFloat() - strokeWidth / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawOval(rectF!!, backgroundPaint)

        //Make circle fill in clockwise or counterclockwise
        val sweepAngle = if (invertProgressBarFill) {
            -(360 * progress / max)
        } else {
            // With progress 25 and max 100, this gives 90 degrees, running from top to right;
            // inverted, it gives -90, counterclockwise.
            360 * progress / max
        }

        canvas.drawArc(
            rectF!!, startAngle.toFloat(), sweepAngle,
            false,
            foregroundPaint
        )
    }

    fun setProgress(progression: Float) {
        progress = progression
        // Requests a redraw so onDraw picks up the new value.
        invalidate()
    }

    fun setProgressWithAnimation(duration: Long, targetValue: Float = 0f) {
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "progress", progress, targetValue)
        animation.duration = duration
        animation.start()
    }

}
