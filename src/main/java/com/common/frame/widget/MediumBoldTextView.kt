/*
 * Draws text in a medium-bold look by making the TextView's own paint both fill and stroke each
 * glyph. The stroke width comes from the tv_stroke_width XML attribute, with 0.8 as the default,
 * and setStrokeWidth can change it later.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.common.frame.R

class MediumBoldTextView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context,attrs) {
    private var mStrokeWidth = 0.8f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView)
        mStrokeWidth = array.getFloat(R.styleable.MediumBoldTextView_tv_stroke_width, 0.8f)

        paint.strokeWidth = mStrokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE

        array.recycle()
    }

    /**
     * 对外暴露 设置加粗
     */
    fun setStrokeWidth(width: Float) {
        // Only the paint changes, so mStrokeWidth keeps its XML value after this call.
        paint.strokeWidth = width
        paint.style = Paint.Style.FILL_AND_STROKE
        invalidate()
    }
}
