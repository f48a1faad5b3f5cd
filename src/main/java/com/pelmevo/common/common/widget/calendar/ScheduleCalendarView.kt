package com.pelmevo.common.common.widget.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.b_2
import com.pelmevo.common.databinding.ViewScheduleCalendarBinding
import extensions.clicks

class ScheduleCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface SelectListener {
        fun onDateSelected(calendar: b_2)
        fun onMonthChanged(calendar: b_2)
    }

    /**
     * This stays null until onFinishInflate, which runs only for XML inflation. Before that,
     * currentMonthCalendars is empty and setScheme does nothing.
     */
    private var binding: ViewScheduleCalendarBinding? = null
    var selectListener: SelectListener? = null

    //获取当前月的日期:
    val currentMonthCalendars: MutableList<b_2>
        get() = binding?.calendarView?.currentMonthCalendars ?: mutableListOf()


    companion object {
        private fun updateMonth(
            binding: ViewScheduleCalendarBinding,
            view: ScheduleCalendarView,
            year: Int,
            month: Int,
        ) {
            // The month is shown exactly as the listener delivers it, with no offset added.
            binding.date.text = "${year}年${month}月"
            binding.calendarView.f()
            binding.calendarView.l(year, month, 1)
            view.selectListener?.let {
                // A new b_2 where only these two setters are called, and everything else keeps its
                // defaults.
                it.onMonthChanged(b_2().apply {
                    this.O(year)
                    this.A(month)
                })
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ViewScheduleCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        binding?.let { bd ->
            bd.pre.clicks { bd.calendarView.p() }
            bd.next.clicks { bd.calendarView.n() }
            bd.calendarView.setOnMonthChangeListener { year, month ->
                updateMonth(bd, this, year, month)
            }
            bd.calendarView.setOnCalendarSelectListener(object : CalendarView.j_2 {
                // A null calendar is ignored. isClick is not checked, so both kinds of selection
                // reach the listener.
                override fun a(calendar : b_2?, isClick : Boolean) {
                    calendar?.let {
                        selectListener?.onDateSelected(it)
                    }
                }

                override fun b(calendar : b_2?) {
                }
            })
            // The header is set once here. After that, only the month-change listener updates it.
            bd.date.text = "${bd.calendarView.curYear}年${bd.calendarView.curMonth}月"
            bd.calendarView.l(bd.calendarView.curYear, bd.calendarView.curMonth, bd.calendarView.curDay)
        }
    }

    fun setScheme(calendarList: List<b_2>) {
        binding?.calendarView?.let {
            val map = LinkedHashMap<String, b_2>()
            (it.currentMonthCalendars.intersect(calendarList)).forEach { calendar ->
                calendar.B("x")
                calendar.C(Color.parseColor("#0000ff"))
                map[calendar.toString()] = calendar
            }
            it.setSchemeDate(map)
        }
    }

}
