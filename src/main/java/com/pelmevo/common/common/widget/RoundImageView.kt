/*
 * Clips an image view to a rounded rectangle. Corner radii come from XML attributes at
 * construction or from setRadius later, and are held in the eight-value radii array. Before each
 * draw, onDraw rebuilds the clip path from the current size and that array, then draws the image.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.pelmevo.common.R

open class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()
    /**
     * Each corner takes two values, x radius then y radius, going clockwise from the top left, as
     * Path.addRoundRect expects.
     */
    private var radii = FloatArray(8) // [topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY]
    private var topLeft = 0f
    private var topRight = 0f
    private var bottomLeft = 0f
    private var bottomRight = 0f
    private var allRadius = 0f
    var index = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)

        topLeft = typedArray.getDimension(R.styleable.RoundImageView_top_left, 0f)
        topRight = typedArray.getDimension(R.styleable.RoundImageView_top_right, 0f)
        bottomLeft = typedArray.getDimension(R.styleable.RoundImageView_bottom_left, 0f)
        bottomRight = typedArray.getDimension(R.styleable.RoundImageView_bottom_right, 0f)
        allRadius = typedArray.getDimension(R.styleable.RoundImageView_all_radius, 0f)
        // A positive all_radius overrides the four corner attributes. For example, with all_radius
        // 0 and top_left 8, only the top-left corner is rounded.
        radii = if(allRadius > 0) {
            FloatArray(8) { allRadius }
        } else {
            floatArrayOf(
                topLeft, topLeft,   //top-left
                topRight, topRight,   //top-right
                bottomRight, bottomRight,   //bottom-right
                bottomLeft, bottomLeft    //bottom-left
            )
        }
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        path.reset()
        // The rectangle is rebuilt on every draw, so the clip follows the view's current width and
        // height.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }

    fun setRadius(radius : Float) {
        radii = floatArrayOf(
            radius, radius,   //top-left
            radius, radius,   //top-right
            radius, radius,   //bottom-right
            radius, radius    //bottom-left
        )
        // Redraw so the new radii take effect; all four corners now share the same radius.
        invalidate()
    }
}
