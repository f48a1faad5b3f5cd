/*
 * Draws a row of round page dots for a banner: the current page uses the selected width and
 * gradient, the others the normal ones. onMeasure must run before onDraw, because it refreshes
 * both radii from the library config and sets centerY, which onDraw uses to place every dot. With
 * one page or none, both methods return after the base call, so no dots are drawn.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class CircleGradientIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {
    private var centerY = 0
    private var normalRadius: Int = config.normalWidth / 2
    private var selectedRadius: Int = config.selectedWidth / 2
    private var normalGradient: LinearGradient? = null
    private var selectedGradient: LinearGradient? = null

    /**
     * Each gradient runs left to right over x from 0 to one dot's width in canvas coordinates, and
     * colors clamp beyond that span. The three-argument constructor leaves both gradients null, so
     * its dots draw in plain white.
     */
    constructor(context: Context, normalColors: IntArray, selectColors: IntArray) : this(context) {
        normalGradient = LinearGradient(
            0f, config.normalWidth / 2f, config.normalWidth.toFloat(), config.normalWidth / 2f,
            normalColors, null, Shader.TileMode.CLAMP
        )
        selectedGradient = LinearGradient(
            0f, config.selectedWidth / 2f, config.selectedWidth.toFloat(), config.selectedWidth / 2f,
            selectColors, null, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) {
            return
        }
        var x = 0f
        var radius: Int
        // With selectedWidth 20, normalWidth 10, indicatorSpace 8 and the first page current, the
        // dots are centred at x 10, 33 and 51, since x advances by 28 and then by 18.
        for (i in 0 until count) {
            mPaint.color = Color.WHITE
            mPaint.shader = if (config.currentPosition == i) selectedGradient else normalGradient
            val width =
                if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            radius =
                if (config.currentPosition == i) selectedRadius else normalRadius
            canvas.drawCircle(x + radius, centerY.toFloat(), radius.toFloat(), mPaint)
            x += (width + config.indicatorSpace).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) {
            return
        }
        normalRadius = config.normalWidth / 2
        selectedRadius = config.selectedWidth / 2
        centerY = maxOf(selectedRadius, normalRadius)
        // Width is one selected dot plus count-1 normal dots and count-1 gaps, so the same three
        // dots give 20 + 2·10 + 2·8 = 56. Height fits the larger dot.
        setMeasuredDimension(
            config.selectedWidth + config.normalWidth * (count - 1) + config.indicatorSpace * (count - 1),
            maxOf(config.normalWidth, config.selectedWidth)
        )
    }

}
