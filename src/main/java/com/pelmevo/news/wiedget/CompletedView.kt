/*
 * Draws a filled circle inside a full background ring, with a progress arc drawn over the ring.
 * onDraw never calls super, so any image set on the image-view base is not drawn. Sizes and colors
 * come from the CompletedView styleable attributes, read once in init before the paints are built
 * from them, so they stay fixed after construction. setProgress stores the value and schedules a
 * redraw, while setTotalProgress only stores the divisor used on the next draw.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevo.news.R

class CompletedView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var circlePaint: Paint? = null
    private var ringPaint: Paint? = null
    private var ringBgPaint: Paint? = null

    private var circleColor = 0
    private var ringColor = 0
    private var ringBgColor = 0

    private var radius = 0f//圆形半径
    private var ringRadius = 0f//进度圆环半径

    private var strokeWidth = 0f //进度圆弧宽度
    private var totalProgress = 100 //总进度
    private var progress: Int = 0

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CompletedView)
        radius = ta.getDimension(R.styleable.CompletedView_radius, 80f) // 默认80px
        strokeWidth = ta.getDimension(R.styleable.CompletedView_strokeWidth, 10f) // 默认10px
        circleColor = ta.getColor(R.styleable.CompletedView_circleColor, -1)
        ringColor = ta.getColor(R.styleable.CompletedView_ringColor, -1)
        ringBgColor = ta.getColor(R.styleable.CompletedView_ringBgColor, -1)
        // The ring stroke is centred on its path, so adding half the stroke width puts the ring's
        // inner edge on the circle's edge. Radius 80 and stroke 10 give ringRadius 85, painted
        // from 80 to 90.
        ringRadius = radius + strokeWidth / 2
        ta.recycle()
    }

    private fun initPaints() {
        circlePaint = Paint()
        circlePaint!!.isAntiAlias = true
        circlePaint!!.color = circleColor
        circlePaint!!.style = Paint.Style.FILL

        ringBgPaint = Paint()
        ringBgPaint!!.isAntiAlias = true
        ringBgPaint!!.color = ringBgColor
        ringBgPaint!!.style = Paint.Style.STROKE
        ringBgPaint!!.strokeWidth = strokeWidth

        ringPaint = Paint()
        ringPaint!!.isAntiAlias = true
        ringPaint!!.color = ringColor
        ringPaint!!.style = Paint.Style.STROKE
        ringPaint!!.strokeWidth = strokeWidth

        val mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.color = ringColor
        mTextPaint.textSize = radius / 2

        mTextPaint.fontMetrics
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, circlePaint!!)

        val ring = RectF()
        // The box spans centerX ± ringRadius and centerY ± ringRadius, so the ring stays centred
        // in the view whatever the view's size.
        ring.left = (centerX - ringRadius)
        ring.top = (centerY - ringRadius)
        ring.right = (ringRadius * 2 + (centerX - ringRadius))
        ring.bottom = (ringRadius * 2 + (centerY - ringRadius))
        //背景圆弧
        canvas.drawArc(ring, 0f, 360f, false, ringBgPaint!!)

        if (progress > 0) {
            val rectF = RectF()
            rectF.left = (centerX - ringRadius)
            rectF.top = (centerY - ringRadius)
            rectF.right = (ringRadius * 2 + (centerX - ringRadius))
            rectF.bottom = (ringRadius * 2 + (centerY - ringRadius))
            // The arc starts at -90 degrees, the top, and sweeps clockwise by
            // progress/totalProgress of a full turn, so 25 of 100 gives 90 degrees.
            canvas.drawArc(rectF, -90f, ((progress.toFloat()) / totalProgress * 360), false, ringPaint!!)
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // postInvalidate lets this be called from a background thread.
        postInvalidate()
    }

    fun setTotalProgress(totalProgress: Int) {
        this.totalProgress = totalProgress
    }


}
