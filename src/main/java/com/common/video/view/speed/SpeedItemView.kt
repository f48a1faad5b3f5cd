/*
 * Draws one selectable cell as a rounded, filled box with centered, possibly multi-line text, and
 * a bar along the bottom edge when checked. set() swaps the text and checked state and requests a
 * redraw. onDraw rebuilds the shape and text layout from the current size on every pass, reusing
 * the path, paint and rect fields.
 */
package com.common.video.view.speed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class SpeedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val roundConor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)

    private val defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)

    val path = Path()

    val paint = TextPaint()

    val rect = RectF()

    /**
     * This text and checked state are shown until set() is first called; a newline in the text
     * starts a new line in the layout.
     */
    private var text: String = "270\n标清"
    private var checked = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            path.addRoundRect(rect, roundConor, roundConor, Path.Direction.CW)
            // Clipping to the rounded path keeps the text and the bottom bar inside the rounded
            // corners.
            clipPath(path)
            // The paint is reset before each use so that settings from the previous fill do not
            // carry over.
            paint.reset()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#99000000")
            paint.style = Paint.Style.FILL
            drawRoundRect(rect, roundConor, roundConor, paint)
            paint.reset()
            paint.isAntiAlias = true
            paint.color = if (checked) Color.parseColor("#0096FF") else Color.parseColor("#ffffff")
            paint.style = Paint.Style.FILL
            paint.textSize = defaultTextSize
            // Both branches build the same layout: lines centered within the view's width, a 1.2
            // line-spacing multiplier and font padding. The builder needs API 23.
            val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder
                    // Format a text via StaticLayout.Builder
                    .obtain(text, 0, text.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1.2f)
                    .setIncludePad(true)
                    .build()
            } else {
                StaticLayout(
                    text, paint, width, Layout.Alignment.ALIGN_CENTER, 1.2f,
                    0f, true
                )
            }
            save()
            // Centers the text block vertically; for example, a height of 100 and a layout height
            // of 60 shift it down by 20.
            translate(0f, ((height - layout.height) / 2f))
            layout.draw(this)
            restore()
            if (checked) {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = Color.parseColor("#0096FF")
                paint.style = Paint.Style.FILL
                // The bar is 4dp tall and spans the full width at the bottom.
                drawRect(
                    0f,
                    height - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        resources.displayMetrics
                    ),
                    width.toFloat(),
                    height.toFloat(),
                    paint
                )
            }
        }
    }

    fun set(check: Boolean, text: String?) {
        this.checked = check
        // Null text is drawn as empty.
        this.text = text ?: ""
        invalidate()
    }
}
