/*
 * Wraps the library CalendarView in a FrameLayout with a header label and previous and next
 * buttons, and reports date selections and month changes to an optional SelectListener. The child
 * layout is inflated in onFinishInflate, so before that binding is null, currentMonthCalendars is
 * empty and setScheme does nothing. Month changes pass through updateMonth, which refreshes the
 * header, clears the scheme marks and notifies the listener; setScheme then marks matching days of
 * the displayed month.
 */
package com.pelmevo.common.common.widget.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import com.pelmevo.common.databinding.ViewScheduleCalendarBinding
import extensions.clicks

class ScheduleCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface SelectListener {
        fun onDateSelected(calendar: Calendar)
        fun onMonthChanged(calendar: Calendar)
    }

    private var binding: ViewScheduleCalendarBinding? = null
    var selectListener: SelectListener? = null

    //获取当前月的日期:
    val currentMonthCalendars: MutableList<Calendar>
        get() = binding?.calendarView?.currentMonthCalendars ?: mutableListOf()


    companion object {
        private fun updateMonth(
            binding: ViewScheduleCalendarBinding,
            view: ScheduleCalendarView,
            year: Int,
            month: Int,
        ) {
            binding.date.text = "${year}年${month}月"
            // Marks from the previous month are dropped here, so new marks have to come through
            // setScheme after each onMonthChanged to be shown.
            binding.calendarView.clearSchemeDate()
            binding.calendarView.scrollToCalendar(year, month, 1)
            view.selectListener?.let {
                // A new Calendar where only these two setters are called, and everything else keeps its
                // defaults.
                it.onMonthChanged(Calendar().apply {
                    this.setYear(year)
                    this.setMonth(month)
                })
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ViewScheduleCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        binding?.let { bd ->
            bd.pre.clicks { bd.calendarView.scrollToPre() }
            bd.next.clicks { bd.calendarView.scrollToNext() }
            bd.calendarView.setOnMonthChangeListener { year, month ->
                updateMonth(bd, this, year, month)
            }
            bd.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar : Calendar?, isClick : Boolean) {
                    calendar?.let {
                        // Every selection is passed on whether or not it came from a click; a null
                        // calendar is dropped.
                        selectListener?.onDateSelected(it)
                    }
                }

                override fun onCalendarOutOfRange(calendar : Calendar?) {
                }
            })
            // The initial header and scroll position use the library's current year, month and
            // day.
            bd.date.text = "${bd.calendarView.curYear}年${bd.calendarView.curMonth}月"
            bd.calendarView.scrollToCalendar(bd.calendarView.curYear, bd.calendarView.curMonth, bd.calendarView.curDay)
        }
    }

    fun setScheme(calendarList: List<Calendar>) {
        binding?.calendarView?.let {
            // intersect keeps the view's own Calendar objects that equal an entry of calendarList
            // under Calendar's equals, so the marks go on the displayed days and entries outside
            // the current month are ignored.
            val map = LinkedHashMap<String, Calendar>()
            (it.currentMonthCalendars.intersect(calendarList)).forEach { calendar ->
                calendar.setScheme("x")
                calendar.setSchemeColor(Color.parseColor("#0000ff"))
                // The map is keyed by each Calendar's toString, so two entries with the same
                // string collapse into one.
                map[calendar.toString()] = calendar
            }
            it.setSchemeDate(map)
        }
    }

}
