/*
 * Relays a day tap from the pager adapter: it stores the day's Calendar as the view's
 * selectedDate, then notifies the view's listener, if one is set.
 */
package com.pelmevo.common.common.widget.calendar

import entity.CalendarEntity

internal class DaySelectionListener(private val view: AppCalendarView) :
    CalendarPagerAdapter.OnDaySelectListener {
    override fun onDaySelected(calendarEntity: CalendarEntity) {
        view.selectedDate = calendarEntity.calendar
        view.listener?.onDateSelected(calendarEntity)
    }
}
