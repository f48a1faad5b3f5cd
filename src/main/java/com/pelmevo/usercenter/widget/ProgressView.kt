/*
 * Horizontal progress bar drawn as two rounded bars: a track across the full width between the
 * paddings, and a fill on top of it whose length is the progress fraction of that width.
 * updateProgress sets fraction, color and thickness together and requests a redraw. onDraw reads
 * those fields each time it runs.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val inactiveColor = Color.parseColor("#D2D2D2")
    private val activeColor = Color.parseColor("#0C95FF")
    private val defaultTrackColor = Color.parseColor("#F0F0F3")
    private val defaultThickness = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
    ).toInt()


    private var progressColor = activeColor
    private val trackColor = defaultTrackColor
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The setter only caps values above 1 and does not call invalidate, so a direct assignment
     * shows only once something else redraws the view.
     */
    var progress = 0f
        set(value) {
            field = when {
                value > 1 -> 1f
                else -> value
            }
        }

    private var thickness = defaultThickness

    fun updateProgress(active: Boolean = true, progress: Float, progressColor: Int = activeColor, thickness: Int = defaultThickness) {
        // An inactive bar always uses the fixed inactive color and ignores progressColor. For
        // example, updateProgress(false, 1.4f) draws a full bar in that color.
        val targetColor = if (active) progressColor else inactiveColor
        val validProgress = progress.coerceIn(0f, 1f)
        this.progress = validProgress
        this.progressColor = targetColor
        this.thickness = thickness
        invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        Log.d("TAG", "----onDraw:progressView onDraw width:${width},height:${height},progress:$progress")
        paint.color = trackColor
        // The bar is centered vertically, and its corner radius is half the thickness, which
        // rounds the ends. height / 2 is integer division, so with height 21 and thickness 8 the
        // bar spans 6 to 14.
        canvas?.drawRoundRect(
            paddingLeft.toFloat(),
            height / 2 - thickness / 2f,
            (width - paddingRight).toFloat(),
            height / 2 + thickness / 2f,
            thickness / 2f,
            thickness / 2f,
            paint
        )
        Log.d("TAG", "底色： ${(paddingLeft).toFloat()}--${height / 2 - thickness / 2f}--${(width - paddingRight).toFloat()}--${height / 2 + thickness / 2f}")

        paint.color = progressColor
        // For example, with width 200, paddings of 10 and 10 and progress 0.5, right = 10 + 180 *
        // 0.5 = 100.
        val right = paddingLeft + (width -paddingLeft-paddingRight)  * progress
        canvas?.drawRoundRect(
            paddingLeft.toFloat(),
            height / 2 - thickness / 2f,
            right,
            height / 2 + thickness / 2f,
            thickness / 2f,
            thickness / 2f,
            paint
        )
        Log.d("TAG", "进度色： ${(paddingLeft).toFloat()}--${height / 2 - thickness / 2f}--${right}--${height / 2 + thickness / 2f}")
    }

}
