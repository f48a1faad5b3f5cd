/*
 * Draws one calendar day cell: a date label, optionally over a filled or outlined circle and above
 * a coloured dot. Styling comes from XML attributes read once in init, while setData and setType
 * change the per-day state and redraw. The draw helpers share one Paint and each resets it first;
 * onDraw calls them as background, dot, then text, so the label stays on top. In compact mode only
 * the text is drawn and onMeasure makes the view square.
 */
package com.pelmevo.common.common.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.pelmevo.common.R

class CalendarItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var text = "31"
    /** 日期字体大小 */
    private var dateTextSize: Float
    private var selectedBgColor: Int
    private var todayBgColor: Int
    private var dateTextColor: Int
    private var dateSelectedTextColor: Int
    /** 为 true 时不画背景和小点，且高度等于宽度 */
    private var compact = false
    private val textBounds = Rect()
    private val paint = Paint().apply { isAntiAlias = true }
    private var selected = true
    private var today = true

    private var weekColor: Int
    private var dotActiveColor: Int
    private var dotExpiredColor: Int
    private var type: Int = 0
    private var defaultSize: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15F, resources.displayMetrics)
    private var dotSize: Float

    init {
        // Each attribute falls back to the given default when it is absent from XML, and
        // getDimension returns its default (20F, 18F) as raw pixels, not dp. recycle has to come
        // after the last read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarItemView)
        todayBgColor = typedArray.getColor(R.styleable.CalendarItemView_today_bg_color, Color.BLUE)
        selectedBgColor = typedArray.getColor(R.styleable.CalendarItemView_selected_bg_color, Color.BLUE)
        weekColor = typedArray.getColor(R.styleable.CalendarItemView_week_color, Color.BLACK)

        dateTextColor = typedArray.getColor(R.styleable.CalendarItemView_date_text_color, Color.BLACK)
        dateTextSize = typedArray.getDimension(R.styleable.CalendarItemView_date_text_size, 20F)
        dateSelectedTextColor = typedArray.getColor(R.styleable.CalendarItemView_date_selected_text_color,
                Color.WHITE)

        dotExpiredColor = typedArray.getColor(R.styleable.CalendarItemView_dot_expired_color, Color.TRANSPARENT)
        dotActiveColor = typedArray.getColor(R.styleable.CalendarItemView_dot_active_color, Color.MAGENTA)
        dotSize = typedArray.getDimension(R.styleable.CalendarItemView_dot_size, 18F)
        typedArray.recycle()
    }

    /**
     * 画小点
     */
    private fun drawDot(canvas: Canvas) {
        val paint = paint
        // Resetting clears text size, stroke width and style left by the other helpers, so
        // anti-aliasing has to be turned on again.
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // Type 1 picks the expired colour and type 2 the active colour; 0 and any other value draw
        // an invisible dot.
        paint.color = when (type) {
            1 -> dotExpiredColor
            2 -> dotActiveColor
            0 -> Color.TRANSPARENT
            else -> Color.TRANSPARENT
        }
        // The dot is centred in the strip below the top width×width square: with width 100 and
        // height 140 its centre is at y 120.
        canvas.drawCircle(width / 2F, width + (height - width) / 2F, dotSize / 2F, paint)
    }

    /**
     * 画日期文字
     */
    private fun drawText(canvas: Canvas) {
        val paint = paint
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = dateTextSize

        // Only selected changes the text colour; today has no effect on the label.
        paint.color = if (selected) {
            dateSelectedTextColor
        } else {
            dateTextColor
        }

        paint.getTextBounds(text, 0, text.length, textBounds)
        val textWidth = paint.measureText(text)
        val textHeight = width / 2 - paint.descent() - paint.ascent()
        // The start x centres the measured width, so a label 30 wide in a view 100 wide starts at
        // x 35; the baseline sits one descent below the centre of the top square.
        canvas.drawText(
                text,
                (width - textWidth) / 2F,
                width / 2F + paint.fontMetrics.descent,
                paint)
    }

    /**
     * 画日期背景
     */
    private fun drawBackground(canvas: Canvas) {
        val paint = paint
        paint.reset()
        paint.isAntiAlias = true
        // selected wins over today, and a day that is neither gets no background.
        if (selected) {
            paint.style = Paint.Style.FILL
            paint.color = selectedBgColor
            canvas.drawCircle(width / 2F, width / 2F, width / 2F, paint)

        } else if (today) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, .5f, context.resources.displayMetrics)
            paint.color = todayBgColor
            // The stroke straddles the circle's path, so taking the stroke width off the radius
            // keeps the whole outline inside the square.
            canvas.drawCircle(width / 2F, width / 2F, width / 2F - paint.strokeWidth, paint)
        }
    }

    fun setData(
            text: String?,
            compact: Boolean,
            selected: Boolean,
            today: Boolean
    ) {
        // A null text leaves every field unchanged and skips the redraw, so the flags passed with
        // it are dropped too.
        if (text != null) {
            this.text = text
            this.compact = compact
            this.selected = selected
            this.today = today
            // Only invalidate is called, so a change to compact reaches the measured size at the
            // next measure pass.
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            if (!compact) {
                drawBackground(canvas)
                drawDot(it)
            }
            drawText(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both sizes are read from the specs whatever their mode; compact mode drops the height
        // and uses the width for both.
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (compact) {
            setMeasuredDimension(w, w)
        } else {
            setMeasuredDimension(w, h)
        }
    }

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }
}
