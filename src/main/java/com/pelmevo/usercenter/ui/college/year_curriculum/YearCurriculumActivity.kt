/*
 * Shows a year's course schedule as a horizontal strip of twelve months above a list of the
 * selected month's courses. initEventAndData attaches both adapters, asks the view model for the
 * calendar and passes each successful result to bindData. bindData builds placeholder months,
 * swaps in the server's months for the current year and selects the current month.
 * updateMonthStatus reads the year from the year label, so the label must be set before each call.
 * Tapping a month or picking another year refills both adapters from monthList, and tapping a
 * course opens its detail page.
 */
package com.pelmevo.usercenter.ui.college.year_curriculum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.DateUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.TeamStudyBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityYearCurriculumBinding
import com.alibaba.android.arouter.launcher.ARouter
import adapter.CurriculumAdapter
import adapter.MonthAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @Describe    年度课表
 */
@Route(path = "/user_center/ui/year_curriculum", name = "全年课表")
class YearCurriculumActivity :
    CommonActivity<ActivityYearCurriculumBinding, YearCurriculumViewModel>() {
    private var startMonthIndex = 0
    private var endMonthIndex = 0
    private var teamStudyBean: TeamStudyBean? = null
    private val monthList = ArrayList<TeamStudyBean.TeamStudy.TeamDateList>()
    private val curYear = DateUtil.getCurDateStr(DateUtil.FORMAT_Y)
    private val curMonth = DateUtil.getCurDateStr("M")
    /**
     * Turns a "yyyy-MM-dd" string into epoch seconds at midnight in the device's default time
     * zone. Null gives 0, so no month start counts as on or before a missing time.
     */
    private fun dateToSeconds(sDate: String?): Long {
        return if (sDate == null) 0 else
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(sDate)?.time?.div(1000) ?: 0
    }

    // Marks the study period: 1 start month, 2 months between, 3 end month, 0 outside
    private fun updateMonthStatus(
        list: ArrayList<TeamStudyBean.TeamStudy.TeamDateList>?,
        index: Int
    ) {
        if (!list.isNullOrEmpty()) {
            // startMonthIndex ends as the last month whose first day is on or before startTime,
            // which is the month holding the start. endMonthIndex ends as the last month whose
            // first day is on or before endTime.
            val year = binding.tvCurriculumYear.text.toString()
            startMonthIndex = 0
            endMonthIndex = 0
            // Expects list in ascending month order. Example: start 2024-03-15 and end 2024-06-10
            // with months 1 to 12 gives startMonthIndex 2, since months 1 to 3 pass the first
            // test, and endMonthIndex 5, since months 4 to 6 pass only the second.
            list.forEachIndexed { i, month ->
                if (dateToSeconds(year + "-" + month.month + "-01") <= dateToSeconds(
                        teamStudyBean?.startTime
                    )
                ) {
                    startMonthIndex = i
                } else if (dateToSeconds(year + "-" + month.month + "-01") <= dateToSeconds(
                        teamStudyBean?.endTime
                    )
                ) {
                    endMonthIndex = i
                }
            }
            // Continuing the example, index 2 gets 1, indexes 3 and 4 get 2, index 5 gets 3 and
            // the rest get 0. When both indexes are equal, the start branch wins, so that month
            // gets 1.
            list.forEachIndexed { i, month ->
                when (i) {
                    startMonthIndex -> month.status = 1
                    endMonthIndex -> month.status = 3
                    else ->
                        if (i in (startMonthIndex + 1) until endMonthIndex) {
                            month.status = 2
                        } else {
                            month.status = 0
                        }
                }
                list[i] = month
            }
        }
        // Server entries replace the placeholders whole, so the status just set and each entry's
        // course list move into monthList. A null or empty list leaves the placeholders as they
        // are.
        for (i in monthList.indices) {
            if (list != null) {
                for (month in list) {
                    // The month strings must match exactly, so server month "1" only fills "1".
                    if (monthList[i].month == month.month) {
                        monthList[i] = month
                    }
                }
            }
        }
        // Only the month at index is flagged as selected, and every other entry is cleared.
        for (i in monthList.indices) {
            val month: TeamStudyBean.TeamStudy.TeamDateList = monthList[i]
            month.isSelect = i == index
            monthList[i] = month
        }
    }

    private val monthAdapter: MonthAdapter by lazy { MonthAdapter(this) }
    private val curriculumAdapter: CurriculumAdapter by lazy { CurriculumAdapter(this) }
    /**
     * When bean or its datas is null, only the year label and the twelve placeholders are set, and
     * no adapter is filled or listener attached.
     */
    private fun bindData(bean: TeamStudyBean?) {
        teamStudyBean = bean
        binding.tvCurriculumYear.text = curYear
        (1..12).forEach {
            val teamDateList = TeamStudyBean.TeamStudy.TeamDateList()
            teamDateList.month = it.toString()
            monthList.add(teamDateList)
        }
        bean?.datas?.let { list ->
            var listMonth: ArrayList<TeamStudyBean.TeamStudy.TeamDateList>? = null
            // When several entries carry the current year, the last one wins. With none, listMonth
            // stays null and the months remain placeholders.
            list.forEach {
                if (curYear == it.year) listMonth =
                    it.list as ArrayList<TeamStudyBean.TeamStudy.TeamDateList>?

            }
            // curMonth is formatted with "M", so it has no leading zero and matches a
            // placeholder's month string. If nothing matches, index stays 0.
            var index = 0
            monthList.forEachIndexed { i, month ->
                if (curMonth == month.month) {
                    index = i
                }
            }
            updateMonthStatus(listMonth, index)
            monthAdapter.addAll(monthList)
            binding.listViewMonth.scrollToPosition(index)
            // A tapped month shows its courses, or the empty state when it has none, and takes the
            // selection flag.
            monthAdapter.setOnItemClickListener { position: Int ->
                index = position
                val month = monthAdapter.allData[position]
                // Swaps in the server entry for the tapped month, using the same exact match
                // as updateMonthStatus.
                listMonth?.takeIf { binding.tvCurriculumYear.text.toString() == curYear }?.forEach {
                    if (month.month == it.month) {
                        monthAdapter.allData[position] = it
                    }
                }
                curriculumAdapter.clear()
                if (month.list.isNullOrEmpty()) {
                    onRefreshEmpty()
                } else {
                    showContent()
                    curriculumAdapter.addAll(month.list)
                }
                monthList.forEachIndexed { i, together ->
                    together.isSelect = i == position
                    monthList[i] = together
                }
                // Every month item is redrawn, so both the old and the new selection update.
                monthAdapter.notifyItemRangeChanged(0, monthAdapter.count)
            }

            // The first course list shown is the selected month's, with the empty state when it
            // has no courses.
            curriculumAdapter.clear()
            curriculumAdapter.addAll(monthList[index].list)
            if (curriculumAdapter.allData.isEmpty()) {
                onRefreshEmpty()
            } else {
                showContent()
            }
            // Opens the course detail route with the tapped course's id. A second tap in quick
            // succession is ignored.
            curriculumAdapter.setOnItemClickListener {
                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val item = curriculumAdapter.allData[it]
                ARouter.getInstance().build("/zhi_ku/course_detail")
                    .withInt("courseId", item.id)
                    .navigation()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.mainCourseCalendar()
    }

    override fun initEventAndData() {
        binding.listViewMonth.run {
            layoutManager = MyLinearLayoutManager(this@YearCurriculumActivity, RecyclerView.HORIZONTAL, false)
            adapter = monthAdapter
        }
        binding.listViewCurriculum.run {
            layoutManager = MyLinearLayoutManager(this@YearCurriculumActivity)
            adapter = curriculumAdapter
        }
        loadData()
        // Each result first shows content, then either binds the data or switches to the failure
        // state with the message.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                bindData(it.bean)
            } else {
                onRefreshFailure(it.message)
            }
        }
        binding.tvCurriculumYear.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // The picker lists years in datas order, so the chosen position i indexes datas directly.
        if (v.id == R.id.tv_curriculum_year) {
            teamStudyBean?.let {
                val datas = it.datas
                val data = datas?.map { data -> data.year }
                XPopup.Builder(this)
                    .asBottomList(
                        "选择年份",
                        data?.toTypedArray()
                    ) { i, s ->
                        if (binding.tvCurriculumYear.text.toString() != s) {
                            binding.listViewMonth.scrollToPosition(0)
                            val list = it.datas?.get(i)?.list
                            // A year with no months is ignored after the scroll, and the label and
                            // lists keep their old contents.
                            if (list.isNullOrEmpty()) {
                                return@asBottomList
                            }
                            binding.tvCurriculumYear.text = s
                            // Rebuilds the placeholders for the new year and selects January at
                            // index 0, whose courses then fill the list.
                            monthList.clear()
                            (1..12).forEach { month ->
                                val teamDateList = TeamStudyBean.TeamStudy.TeamDateList()
                                teamDateList.month = month.toString()
                                monthList.add(teamDateList)
                            }
                            updateMonthStatus(
                                list as ArrayList<TeamStudyBean.TeamStudy.TeamDateList>,
                                0
                            )
                            monthAdapter.clear()
                            monthAdapter.addAll(monthList)
                            curriculumAdapter.clear()
                            curriculumAdapter.addAll(monthList[0].list)
                            if (curriculumAdapter.allData.isEmpty()) {
                                onRefreshEmpty()
                            } else {
                                showContent()
                            }
                        }
                    }.show()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_year_curriculum

    override fun getLoadSirView(): View = binding.loadingView

    override fun getViewModel(): YearCurriculumViewModel =
        setViewModel(YearCurriculumViewModel::class.java)
}
