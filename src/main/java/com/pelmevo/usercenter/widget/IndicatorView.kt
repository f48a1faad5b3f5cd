/*
 * Draws a segmented progress bar: a rounded track across the whole view in one colour, and a
 * rounded segment in another marking the selected index out of count equal parts. Setting count
 * resets index to 0 and redraws, and selectIndex moves the segment only for positions below count.
 * onSizeChanged stores the size that onDraw uses for the track bounds.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class IndicatorView : View {

    private var viewWidth = 0
    private var viewHeight = 0

    private val progressColor = Color.parseColor("#0C95FF")
    private val trackColor = Color.parseColor("#F1F3F4")
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    val rect: RectF = RectF()

    var index: Int = 0
    var count: Int = 1
        set(value) {
            field = value
            this.index = 0
            invalidate()
        }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    fun selectIndex(position: Int) {
        // Positions at or beyond count are ignored and the current segment stays.
        if (position < count) {
            index = position
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Integer division, so count must be above zero: with width 300 and count 4 each segment
        // is 75px and index 2 fills 150 to 225; pixels left over from uneven division stay
        // track-coloured at the right end.
        val dWidth = width / count

        val fLeft = index * dWidth
        val fRight = fLeft + dWidth

        paint.color = trackColor
        rect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The corner radius is 2dp converted to pixels for the screen density, used for both x and
        // y.
        canvas?.drawRoundRect(
            rect,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics),
            paint
        )

        paint.color = progressColor
        rect.set(fLeft.toFloat(), 0f, fRight.toFloat(), viewHeight.toFloat())
        canvas?.drawRoundRect(
            rect,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }
}
