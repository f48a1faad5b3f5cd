/*
 * Renders the month grid for the haibin CalendarView library through the draw callbacks the
 * library calls for each day cell. onDrawScheme puts a small dot at the bottom of each marked day,
 * coloured by whether the day is today or later. onDrawSelected fills a circle behind the selected
 * day. onDrawText outlines today with a ring and draws the day number with a paint chosen from the
 * day's state. The ring's radius is the selection circle's radius less the stroke width, so it
 * sits just inside that circle.
 */
package com.pelmevo.common.common.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import com.haibin.calendarview.MonthView
import java.util.Calendar

class ScheduleCalendarMonthView(context: Context) : MonthView(context) {

    /**
     * 日历上的小圆点
     */
    private val dotPaint = Paint()

    /**
     * 空心圆 画笔
     */
    private val strokePaint = Paint()

    /**
     * 小圆点半径
     */
    private var dotRadius: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 3F, context.resources.displayMetrics)

    init {
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#0096FC")
        strokePaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1F, context.resources.displayMetrics)

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.textAlign = Paint.Align.CENTER
        dotPaint.color = Color.parseColor("#88FF0C")
    }

    private fun isOnOrAfterToday(item: com.haibin.calendarview.Calendar, today: Calendar): Boolean {
        // Item months are 1-based while Calendar.MONTH is 0-based, hence the +1. With
        // Calendar.MONTH 4, an item of month 5 in the same year is compared by day, and a day
        // equal to today's counts as on or after.
        return item.getYear() > today[Calendar.YEAR] || item.getYear() == today[Calendar.YEAR] && item.getMonth() > today[Calendar.MONTH] + 1 || item.getYear() == today[Calendar.YEAR] && item.getMonth() == today[Calendar.MONTH] + 1 && item.getDay() >= today[Calendar.DATE]
    }


    override fun onDrawScheme(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Int,
        y: Int,
    ) {
        // 画上面日历中一天下面的小圆点
        val today = Calendar.getInstance()
        //日期已过的处理
        if (isOnOrAfterToday(calendar, today)) {
            dotPaint.color = Color.parseColor("#FF5959")
        } else {
            dotPaint.color = Color.parseColor("#999999")
        }
        // The centre is raised by one radius, so the dot's lowest point lands exactly on y + mItemHeight.
        canvas.drawCircle((x + mItemWidth / 2).toFloat(), y + mItemHeight - dotRadius, dotRadius, dotPaint)
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        mSelectedPaint.style = Paint.Style.FILL
        // The radius is a fixed fraction of the cell width, so a cell 84 wide gets radius 20,
        // centred in the cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemWidth / 4.2f, mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: com.haibin.calendarview.Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelect: Boolean,
    ) {
        val textX = x + mItemWidth / 2
        if (calendar == null || canvas == null) return
        val cx = x + mItemWidth / 2f
        val cy = y + mItemHeight / 2f
        if (calendar.isCurrentDay()) {
            //画出空心圈
            canvas.drawCircle(cx, cy, mItemWidth / 4.2f - strokePaint.strokeWidth, strokePaint)
        }
        // Branch order decides the paint: selection wins over a scheme, and a scheme day in the
        // current month uses mSchemeTextPaint even when it is today.
        val mCurDayTextPaintColor: Paint = when {
            isSelect -> mSelectTextPaint
            hasScheme -> if (calendar.isCurrentMonth()) mSchemeTextPaint else mOtherMonthTextPaint
            calendar.isCurrentDay() -> mCurDayTextPaint
            calendar.isCurrentMonth() -> mCurMonthTextPaint
            else -> mOtherMonthTextPaint
        }
        val fontMetrics = mCurDayTextPaintColor.fontMetrics
        // This centres the text vertically. With y 0, mItemHeight 100, ascent -30 and descent 8, the
        // baseline is 50 - 19 + 30 = 61.
        val baselineY: Float = y + mItemHeight / 2 - (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.ascent
        canvas.drawText(calendar.getDay().toString(), textX.toFloat(), baselineY, mCurDayTextPaintColor)
    }
}
