/*
 * Draws a horizontal progress bar with rounded ends: a background track and a filled segment whose
 * right edge scales with the progress fraction. Both are centred vertically and inset by the
 * horizontal padding. Callers set fraction, colour and thickness through setProgressView, which
 * clamps the fraction to 0..1 and calls invalidate. onDraw then repaints using the state held in
 * these fields.
 */
package com.pelmevo.zgjkj.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    // 进度
    var progress: Float = 0f
        set(value) {
            // Only the upper bound is capped here; setProgressView also floors the value at 0.
            field = if (value > 1) 1f else value
        }
    // 固有属性
    private val DEFAULT_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
    /**
     * Used in place of the requested progress colour when setProgressView gets isCaclStatus false.
     */
    val DEFAULT_PROGRESS_COLOR_GREY = Color.parseColor("#D2D2D2")
    private val DEFAULT_PROGRESS_COLOR = Color.parseColor("#0C95FF")
    private val DEFAULT_BG_COLOR = Color.parseColor("#F0F0F3")
    // 可设置属性
    private var progressHeight = DEFAULT_HEIGHT
    private var progressColor = DEFAULT_PROGRESS_COLOR
    var bgColor = DEFAULT_BG_COLOR
    // 画笔
    val paint: Paint = Paint().apply { isAntiAlias = true;style = Paint.Style.FILL }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        Log.d("TAG", "----onDraw:progressView onDraw width:$width,height:$height,progress:$progress")
        // 1、背景
        paint.color = bgColor
        // The track runs from the left padding to the width minus the right padding. Its top and
        // bottom sit half the thickness either side of the centre, and corner radii of half the
        // thickness make the ends fully round. height / 2 is integer division, so an odd height
        // shifts the bar up by half a pixel.
        canvas?.drawRoundRect(
            paddingLeft.toFloat(),
            height / 2 - progressHeight / 2f,
            (width.toFloat() - paddingRight),
            height / 2 + progressHeight / 2f,
            progressHeight / 2f,
            progressHeight / 2f,
            paint
        )
        Log.d(
            "TAG",
            "底色： ${paddingLeft.toFloat()}--${height / 2 - progressHeight / 2f}--${(width.toFloat() - paddingRight)}--${height / 2 + progressHeight / 2f}"
        )
        // 2、进度
        paint.color = progressColor
        // The right edge is paddingLeft plus progress times the inner width; width 300, paddings
        // 10 and progress 0.5 give 10 + 280 × 0.5 = 150.
        canvas?.drawRoundRect(
            paddingLeft.toFloat(),
            height / 2 - progressHeight / 2f,
            ((width.toFloat() - paddingLeft - paddingRight) * progress + paddingLeft).toFloat(),
            height / 2 + progressHeight / 2f,
            progressHeight / 2f,
            progressHeight / 2f,
            paint
        )
        Log.d(
            "TAG",
            "进度色： ${paddingLeft.toFloat()}--${height / 2 - progressHeight / 2f}--${((width.toFloat() - paddingLeft - paddingRight) * progress + paddingLeft)}--${height / 2 + progressHeight / 2f}"
        )
    }

    /**
     * @param progress progress -> progressView by percent
     */
    fun setProgressView(isCaclStatus: Boolean = true, progress: Float, progressColor: Int = DEFAULT_PROGRESS_COLOR, progressHeight: Int = DEFAULT_HEIGHT) {
        // With isCaclStatus false the bar is grey whatever colour is passed.
        if (isCaclStatus) this.progressColor = progressColor else this.progressColor = DEFAULT_PROGRESS_COLOR_GREY
        // Clamps into 0..1, for example 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = if (progress > 1) 1f else if (progress < 0) 0f else progress
        this.progressHeight = progressHeight
        // Schedules a redraw so onDraw picks up the new fraction, colour and height.
        invalidate()
    }

}
