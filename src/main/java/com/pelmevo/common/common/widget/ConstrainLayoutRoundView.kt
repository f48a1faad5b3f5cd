/*
 * Clips a ConstraintLayout and all of its children to a rounded rectangle that covers the whole
 * view. The radius is read once, from the corner_radius attribute, in the constructor. draw
 * rebuilds the clip path from the current width and height on every pass, before the normal
 * drawing runs, so the rounding follows size changes.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.common.R

class ConstrainLayoutRoundView : ConstraintLayout {
    private var clipPath = Path()
    private var cornerRadius: Float

    private var bounds = RectF()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        var array =
            context.obtainStyledAttributes(attrs, R.styleable.ConstrainLayoutRoundView)
        // When the attribute is absent this falls back to 12 raw pixels, not dp, because
        // getDimension returns the default unconverted.
        cornerRadius = array.getDimension(
            R.styleable.ConstrainLayoutRoundView_corner_radius,
            12f
        )
        Log.d("TAG","roundRadius: "+cornerRadius)
        array.recycle()
        setWillNotDraw(false) // 无背景时也走draw，才会裁剪子View
    }

    override fun draw(canvas: Canvas?) {
        canvas?.let {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)

            it.clipPath(clipPath) // 设置裁剪路径
        }

        super.draw(canvas) // 正常绘制View内容
    }

}
