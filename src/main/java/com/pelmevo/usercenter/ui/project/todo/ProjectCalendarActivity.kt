/*
 * Shows a month calendar that marks days with sub-items and, below it, the projects whose
 * sub-items start on the selected day. One successful load from MyProjectViewModel fills projects,
 * clears the month cache and shows today. After that, month changes recompute the marks through
 * getDaySchemes, and day taps rebuild the list through showProjectsForDate. Both parse each
 * sub-item's startTime with dateFormat and turn it into a year/month/day value via toCalendarDate,
 * so sub-items with missing or unparsable times are never listed or marked.
 */
package com.pelmevo.usercenter.ui.project.todo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.common.common.widget.calendar.ScheduleCalendarView
import com.pelmevo.usercenter.databinding.ActivityProjectCalendarBinding
import com.pelmevo.usercenter.ui.project.MyProjectViewModel
import android.util.LruCache
import adapters.ProjectCalendarAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Route(path = "/user_center/ui/project_calendar")
class ProjectCalendarActivity :
    CommonExActivity<ActivityProjectCalendarBinding, MyProjectViewModel>() {

    /**
     * parse(String) stops after the date part, so a startTime such as "2024-05-03 09:30:00" still
     * yields 3 May 2024.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    private val calendarAdapter: ProjectCalendarAdapter by lazy {
        ProjectCalendarAdapter(this, true)
    }
    /**
     * The last successfully loaded projects; both calendar callbacks read this list, and each
     * successful load replaces it wholesale.
     */
    private val projects = mutableListOf<ProjectBean>()
    /**
     * Month mark lists keyed by getDateKey, keeping at most 10 months; the cache is emptied on
     * each reload because its entries are derived from projects.
     */
    private val getSchemeCache = LruCache<String, List<com.haibin.calendarview.Calendar>>(10)

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * 根据日期展示计划
     * @param originalProjects 原始项目列表，避免修改共享状态
     */
    private fun showProjectsForDate(originalProjects: List<ProjectBean>, date: com.haibin.calendarview.Calendar) {

        // 创建数据副本以避免修改原始数据
        val projectsCopy = ArrayList<ProjectBean>(originalProjects.size).apply {
            originalProjects.forEach { project ->
                add(project.clone())
            }
        }

        // 过滤副本数据中符合日期的子项目
        val filteredProjects = projectsCopy.mapNotNull { project ->
            val filteredSubProjects = project.subProjectList?.filter { subItem ->
                val calendar = Calendar.getInstance()
                // A null or empty startTime, or one that dateFormat cannot parse, counts as no
                // match, so that sub-item is dropped.
                val isMatchingDate = if (subItem.startTime.isNullOrEmpty()) {
                    false
                } else {
                    try {
                        calendar.time = dateFormat.parse(subItem.startTime)
                        val calendarDate = toCalendarDate(calendar)
                        calendarDate == date
                    } catch (e: Exception) {
                        false
                    }
                }
                isMatchingDate
            }?.let { ArrayList(it) } // 转换为ArrayList避免不可变集合问题
            // 设置到副本中，而不是原始数据
            project.subProjectList = filteredSubProjects
            // A project stays only if at least one sub-item falls on the date; a null
            // subProjectList drops the project too.
            if (filteredSubProjects?.isNotEmpty() == true) {
                project
            } else {
                null
            }
        }

        // 更新到ui
        if (filteredProjects.isEmpty()) {
            // With no match for the date, the empty view is shown and the adapter's previous rows
            // are hidden but not cleared.
            binding.calendarEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }

        binding.calendarEmpty.visibility = View.GONE
        binding.recyclerView.apply {
            visibility = View.VISIBLE
            // Clearing first makes the list show only the selected date's projects.
            calendarAdapter.clear()
            calendarAdapter.addAll(filteredProjects)
        }
    }

    /**
     * 获取有项目的日期列表
     */
    private fun getDaySchemes(originalProjects: List<ProjectBean>, date: com.haibin.calendarview.Calendar): List<com.haibin.calendarview.Calendar> {
        // The key covers only the month, so any day of that month, e.g. 3 or 20 May 2024 (both
        // "202405"), reuses the first result.
        val cacheKey = date.getDateKey()
        getSchemeCache.get(cacheKey)?.let {
            return it
        }
        val allSubProjects = originalProjects
            .flatMap { project -> project.subProjectList ?: mutableListOf() }
        
        // A null or unparsable startTime makes parse throw, which the catch turns into null, so
        // that sub-item gives no mark.
        val dates = allSubProjects.mapNotNull { subItem ->
            val calendar = Calendar.getInstance()
            try {
                calendar.time = dateFormat.parse(subItem.startTime)
                toCalendarDate(calendar)
            } catch (e: Exception) {
                null
            }
        }
        // Keeps sub-item dates whose getYear() and getMonth() equal the given date's. There is one entry per
        // sub-item, so duplicates remain.
        val filteredDates = dates.filter {
            it.getYear() == date.getYear() && it.getMonth() == date.getMonth()
        }
        // 缓存结果
        getSchemeCache.put(cacheKey, filteredDates)
        
        return filteredDates
    }
    
    /**
     * 扩展函数：生成日期的缓存键（年份 + 两位月份）
     */
    private fun com.haibin.calendarview.Calendar.getDateKey(): String {
        // Pads getMonth() below 10 with a leading zero; getYear() = 2024 and getMonth() = 5 give "202405".
        return "${getYear()}${if (getMonth() < 10) "0${getMonth()}" else getMonth()}"
    }

    /**
     * 获取日历对象
     */
    private fun toCalendarDate(calendar: Calendar): com.haibin.calendarview.Calendar {
        // java.util.Calendar counts months from 0, so MONTH is raised by one; 3 May 2024 has MONTH
        // 4 and becomes year 2024, month 5, day 3.
        return com.haibin.calendarview.Calendar().apply {
            setYear(calendar.get(Calendar.YEAR))
            setMonth(calendar.get(Calendar.MONTH) + 1)
            setDay(calendar.get(Calendar.DAY_OF_MONTH))
        }
    }

    override fun initEventAndData() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ProjectCalendarActivity)
            adapter = calendarAdapter
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@ProjectCalendarActivity)).apply {
                setPaddingStart(false)
            })
        }
        // Marks are recomputed when the visible month changes, and tapping a day rebuilds the list
        // for that day.
        binding.calendar.selectListener = object : ScheduleCalendarView.SelectListener {
            override fun onMonthChanged(value: com.haibin.calendarview.Calendar) {
                binding.calendar.setScheme(getDaySchemes(projects, value))
            }

            override fun onDateSelected(value: com.haibin.calendarview.Calendar) {
                showProjectsForDate(projects, value)
            }
        }
        viewModel.liveData.observe(this, CalendarFunctionObserver { bean ->
            showContent()
            if (bean.isSuccess) {
                projects.clear()
                projects.addAll(bean.bean?.datas ?: mutableListOf())
                // Cached month marks were built from the old projects, so they are dropped before
                // new marks are computed.
                getSchemeCache.evictAll()
                //月历
                val calendar = Calendar.getInstance()
                // After each load, the list shows today's projects and the marks cover the current
                // month.
                val date = toCalendarDate(calendar)
                showProjectsForDate(projects, date)
                binding.calendar.setScheme(getDaySchemes(projects, date))
            } else {
                onRefreshFailure(bean.message)
            }
        })
        // Requests the project data once, at setup; the results reach the observer above.
        viewModel.myProject("1", -1, 2)
    }
}
