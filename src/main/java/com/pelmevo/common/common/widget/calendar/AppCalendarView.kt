/*
 * A month calendar in a ViewPager2 that grows as the user swipes. Each month is one flat list of
 * cells: seven weekday headers, blank cells up to the first weekday, then one cell per day, cached
 * under the millisecond time of the Calendar it was built from. onFinishInflate loads the three
 * months around now. When a swipe reaches either end page, the neighbouring month is added, the
 * cache is re-sorted by key into pages, and the pager is moved back onto the same month.
 */
package com.pelmevo.common.common.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.pelmevo.common.databinding.ViewCalendarBinding

import java.util.Calendar
import java.util.LinkedList

import entity.CalendarEntity

class AppCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewCalendarBinding? = null
    /**
     * Sunday-first weekday headers, copied to the start of every month list.
     */
    private val weekHeaders = arrayListOf<CalendarEntity>()
    private val linkedMonths = LinkedList<List<CalendarEntity>>()
    /**
     * Keys are exact instants, so sorting them orders the months in time. Entries stay until
     * loadInitialPages clears the map.
     */
    private val cache = hashMapOf<Long, List<CalendarEntity>>()
    private val pages = arrayListOf<List<CalendarEntity>>()

    private val calendarViewPagerAdapter: CalendarPagerAdapter by lazy {
        CalendarPagerAdapter().apply {
            setOnDaySelectListener(DaySelectionListener(this@AppCalendarView))
        }
    }
    internal var selectedDate: Calendar? = null
    var listener: DateSelectListener? = null

    init {
        weekHeaders.add(CalendarEntity(null, "日", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "一", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "二", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "三", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "四", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "五", true, isToday = false))
        weekHeaders.add(CalendarEntity(null, "六", true, isToday = false))
    }

    /**
     * The key is read before buildMonth runs, because buildMonth moves the passed calendar to day
     * 1; the entry is stored under the instant as given.
     */
    private fun getMonthEntities(calendar: Calendar): List<CalendarEntity> {
        val key = calendar.timeInMillis
        cache.getOrPut(key) {
            buildMonth(calendar)
        }
        return cache[key] ?: arrayListOf()
    }

    private fun buildMonth(calendar: Calendar): List<CalendarEntity> {
        val list = arrayListOf<CalendarEntity>()
        list.addAll(weekHeaders)

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        calendar.set(year, month, 1)
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting one gives the number
        // of blank leading cells. For example, a month starting on a Wednesday (4) gets three
        // blanks, and a 31-day month then has 7 + 3 + 31 = 41 cells.
        val firstDayWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val listAhead = ArrayList<CalendarEntity>(firstDayWeekIndex)
        repeat(firstDayWeekIndex) {
            listAhead.add(CalendarEntity(null, "", false, isToday = false))
        }
        list.addAll(listAhead)
        for (day in 1..maxDays) {
            // Each day cell gets its own Calendar set to that date; it keeps the current time of
            // day.
            val cal = Calendar.getInstance()
            cal.set(year, month, day)
            list.add(CalendarEntity(cal, day.toString(), false, isToday = false))
        }
        return list
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private var previousPosition = 0

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
           Log.d("TAG22","----->onPageScrollStateChanged: "+ state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Log.d("TAG22","----->onPageScrolled: "+position+", "+positionOffset)
            binding?.viewPager?.post { calendarViewPagerAdapter.notifyDataSetChanged() }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            Log.d("TAG22", "++++++>onPageSelected: " + position)

            // The direction is judged against the last selected page, which starts at 0.
            val isScrollToRight = previousPosition < position
            previousPosition = position

            calendarViewPagerAdapter.selectPage(position)

            calendarViewPagerAdapter?.getDateAt(position)?.let {
                binding?.date?.setTag(it)
                binding?.date?.text = formatTitle(it)

                if (isScrollToRight) {
                    //向右
                    if (position == (calendarViewPagerAdapter.itemCount - 1)) {
                        loadNextMonth(it)
                    }
                } else {
                    //向左
                    if (position == 0) {
                        loadPreviousMonth(it)
                    }
                }
            }
        }
    }

    private fun loadInitialPages() {
        cache.clear()
        val nowCalendar = Calendar.getInstance()
        // The clones are taken before nowCalendar is passed to getMonthEntities, which moves it to
        // day 1.
        val prevCalendar = (nowCalendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        val nextCalendar = (nowCalendar.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        getMonthEntities(nowCalendar)
        getMonthEntities(prevCalendar)
        getMonthEntities(nextCalendar)
        //通过时间进行排序
        val sortedList = cache.toList()
            .sortedWith(AscendingKeyComparator())
            .map { it.second }
        pages.clear()
        pages.addAll(sortedList)
        calendarViewPagerAdapter.submitPages(pages)
        binding?.apply {
            this.date.tag = nowCalendar
            this.date.text = formatTitle(nowCalendar)
            this.viewPager.setCurrentItem(1)
        }
    }

    private fun loadNextMonth(calendar: Calendar) {
        val nextCalendar = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        getMonthEntities(nextCalendar)
        val sortedList = cache.toList()
            .sortedWith(AscendingKeyComparatorNext())
            .map { it.second }
        pages.clear()
        pages.addAll(sortedList)
        calendarViewPagerAdapter.submitPages(pages)
        // The new month sorts last, so itemCount - 2 is the month the user just reached, which
        // keeps it on screen.
        binding?.viewPager?.setCurrentItem(calendarViewPagerAdapter.itemCount - 2)
    }

    private fun loadPreviousMonth(calendar: Calendar) {
        val prevCalendar = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        getMonthEntities(prevCalendar)
        val sortedList = cache.toList()
            .sortedWith(AscendingKeyComparatorPrev())
            .map { it.second }
        pages.clear()
        pages.addAll(sortedList)
        calendarViewPagerAdapter.submitPages(pages)
        // The new month sorts first and pushes the month just reached to index 1.
        binding?.viewPager?.setCurrentItem(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding exists only once the view is inflated from XML. A view built only in code
        // keeps a null binding and never loads pages.
        binding = ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.apply {
            this@apply.viewPager.adapter = calendarViewPagerAdapter
            loadInitialPages()
            this@apply.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * MONTH is zero-based, hence the + 1: March (2) is shown as 3月.
     */
    private fun formatTitle(calendar: Calendar) = "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月"

    interface DateSelectListener {
        fun onDateSelected(calendarEntity: CalendarEntity)
    }
}
