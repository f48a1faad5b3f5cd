package com.pelmevo.common.common.widget.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import entity.CalendarEntity
import java.util.Calendar

/**
 * The month pages of AppCalendarView: each page is a seven-column grid of its cells (weekday
 * headers, blanks, days). Tapping a day selects it on every page and tells the OnDaySelectListener.
 */
class CalendarPagerAdapter : RecyclerView.Adapter<CalendarPagerAdapter.PageHolder>() {

    fun interface OnDaySelectListener {
        fun onDaySelected(calendarEntity: CalendarEntity)
    }

    private val pages = arrayListOf<List<CalendarEntity>>()
    private var listener: OnDaySelectListener? = null
    private var selectedDay: Calendar? = null
    private var currentPage = 0

    fun setOnDaySelectListener(listener: OnDaySelectListener) {
        this.listener = listener
    }

    fun submitPages(list: List<List<CalendarEntity>>) {
        val copy = ArrayList(list)
        pages.clear()
        pages.addAll(copy)
        notifyDataSetChanged()
    }

    /** The page the pager shows. */
    fun selectPage(position: Int) {
        currentPage = position
    }

    /** A date of the month on the given page (its first day); null for no such page. */
    fun getDateAt(position: Int): Calendar? =
        pages.getOrNull(position)?.firstOrNull { it.calendar != null }?.calendar?.clone() as Calendar?

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val grid = RecyclerView(parent.context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(parent.context, 7)
        return PageHolder(grid)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.cells.submit(pages[position])
    }

    private fun sameDay(a: Calendar?, b: Calendar?): Boolean =
        a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    inner class PageHolder(grid: RecyclerView) : RecyclerView.ViewHolder(grid) {
        val cells = CellAdapter()

        init {
            grid.adapter = cells
        }
    }

    inner class CellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = arrayListOf<CalendarEntity>()

        fun submit(list: List<CalendarEntity>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = CalendarItemView(parent.context)
            cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entity = items[position]
            val cell = holder.itemView as CalendarItemView
            val day = entity.calendar
            cell.setData(entity.text, day == null, sameDay(day, selectedDay), sameDay(day, Calendar.getInstance()))
            cell.setOnClickListener(if (day == null) null else ({
                selectedDay = day
                this@CalendarPagerAdapter.notifyDataSetChanged()
                listener?.onDaySelected(entity)
            }))
        }
    }
}
