/*
 * Draws one line of text centered on a filled rounded rectangle, with text, size, colors and
 * corner radius read from XML attributes that have defaults. The setters store new values and then
 * request both a layout and a redraw. onMeasure sizes the width to the text plus horizontal
 * padding unless the width is exact, and takes the height straight from the spec. onDraw rebuilds
 * the rounded path, clips to it, fills it and then centers the text inside.
 */
package com.pelmevo.common.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.pelmevo.common.R

//样式文本控件
class StyleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * path and rect are reset and refilled in every onDraw, so drawing allocates no new objects.
     */
    private val path = Path()
    private val rect = RectF()
    private val bgPaint = Paint().apply { isAntiAlias = true }
    private val textPaint = Paint().apply { isAntiAlias = true }
    private var text: String
    /**
     * Copied into textPaint only once, in init; neither setter changes it later.
     */
    private var textSize: Float
    private var textColor: Int
    private var bgColor: Int
    /**
     * Used as both the x and the y corner radius.
     */
    private var radius: Float

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StyleTextView)
        text = typedArray.getString(R.styleable.StyleTextView_style_text) ?: ""
        // When the attribute is absent, 12sp is converted to pixels; for example, a scaled density
        // of 2 gives 24px.
        textSize = typedArray.getDimension(
            R.styleable.StyleTextView_style_text_size,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                context.resources.displayMetrics
            )
        )
        textColor =
            typedArray.getColor(R.styleable.StyleTextView_style_text_color, Color.BLACK)
        bgColor = typedArray.getColor(R.styleable.StyleTextView_style_bg, Color.BLUE)
        // When the attribute is absent, the default is 20dp in pixels; for example, a density of 3
        // gives 60px.
        radius = typedArray.getDimension(
            R.styleable.StyleTextView_style_radius,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            )
        )
        // Must come after the last read from typedArray, since a recycled array can't be read
        // again.
        typedArray.recycle()
        // Both onMeasure and onDraw measure text with this paint, so it has to hold the size
        // before the first layout.
        textPaint.textSize = textSize
    }

    /**
     * Requests layout as well as a redraw, so a width that wraps the text is measured for the new
     * text.
     */
    fun setStyleText(text: String) {
        this.text = text
        requestLayout()
        invalidate()
    }

    /**
     * Only the text and the colors change here; textSize and radius keep the values read from XML.
     */
    fun setStyle(text: String, textColor: Int, bgColor: Int) {
        this.text = text
        this.textColor = textColor
        this.bgColor = bgColor
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        bgPaint.color = bgColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas?.apply {
            // The clip stays active for the rest of onDraw, since there is no save or restore, so
            // the text is also cut to the rounded shape.
            clipPath(path)
            drawPath(path, bgPaint)
        }
        textPaint.color = textColor
        // Padding is ignored here; for example, width 200 and text width 60 give textX 70.
        val textX = width / 2f - textPaint.measureText(text) / 2f
        // ascent is negative and descent is positive; for example, height 40, ascent -22 and
        // descent 6 give 20 - (-8) = 28 as the baseline.
        val textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas?.drawText(text, textX, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set by the super call is overwritten by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 处理宽度测量
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = if (widthMode == MeasureSpec.EXACTLY) {
            // 如果宽度是明确的值，则直接使用该值
            widthSize
        } else {
            // 否则，根据文本内容计算宽度
            val textWidth = textPaint.measureText(text).toInt() + paddingLeft + paddingRight
            // For example, text plus padding of 120 inside a limit of 300 gives 120, while 400 is
            // capped at 300.
            if (widthMode == MeasureSpec.AT_MOST) {
                // 如果宽度是最大值，则使用计算出的宽度和最大值的较小值
                minOf(textWidth, widthSize)
            } else {
                // 如果宽度是未指定，则使用计算出的宽度
                textWidth
            }
        }

        // 高度直接使用测量规格中的大小
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec))
    }

}
