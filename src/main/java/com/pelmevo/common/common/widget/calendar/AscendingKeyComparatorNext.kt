/*
 * Uses the same ascending key order, applied after a following month has been added.
 */
package com.pelmevo.common.common.widget.calendar

import entity.CalendarEntity

class AscendingKeyComparatorNext : Comparator<Pair<Long, List<CalendarEntity>>> {
    override fun compare(
        a: Pair<Long, List<CalendarEntity>>,
        b: Pair<Long, List<CalendarEntity>>
    ): Int = compareValues(a.first, b.first)
}
