package com.pelmevo.common.common.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose left (or start) drawable and text are centred together in the view, for the
 * icon-and-label buttons.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawablesRelative
        val start = drawables[0] ?: compoundDrawables[0]
        if (start != null) {
            val textWidth = paint.measureText(text.toString())
            val contentWidth = textWidth + compoundDrawablePadding + start.intrinsicWidth
            val free = width - paddingLeft - paddingRight - contentWidth
            canvas.save()
            canvas.translate(free / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
