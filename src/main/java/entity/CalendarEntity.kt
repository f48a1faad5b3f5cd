package entity

import java.util.Calendar

/**
 * One cell of the month grid in AppCalendarView: a day (its calendar and number), a week-day
 * header (no calendar), or a blank before the first day (no calendar, no text).
 */
data class CalendarEntity(
    val calendar: Calendar?,
    val text: String,
    val isWeekHeader: Boolean,
    val isToday: Boolean = false
)
