/*
 * Shows one of three live-course lists in a pull-to-refresh RecyclerView, with the list kind taken
 * from the launch intent's "type" extra. Type 0 and 2 pages use a single server-issued loadMore
 * token, while type 3 ("即将直播") pages with cursors: the course id and day of the last loaded item
 * from each of two sources. The activity's fields keep that paging state between a refresh, which
 * resets it, and adapter load-more requests, which reuse it. Results come back through
 * viewModel.liveData and are handled by apiType, which then sets the cursors and token for the
 * next page.
 */
package com.pelmevo.zhiku.ui.live

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.DateUtil
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityLiveListBinding
import adapters.CourseAdapter

@Route(path = "/zhi_ku/live_list", name = "直播列表")
class LiveListActivity : CommonExActivity<ActivityLiveListBinding, LiveListViewModel>() {

    private var listType = 0// 默认（课程直播）类别：0课程直播，2栏目直播，3即将直播
    /**
     * Paging cursor for type 3: id of the last loaded course whose source is 1; 0 together with an
     * empty date means start from the top.
     */
    private var firstCourseId = 0
    /**
     * Paging cursor for type 3: id of the last loaded course whose source is 2.
     */
    private var lastCourseId = 0
    /**
     * Passed to getMeetingLiveList unchanged; nothing in this class assigns it.
     */
    private var meetingFilter = 0
    /**
     * Paging token for types 0 and 2: "1" asks for the first page, and a response returning "-1"
     * ends paging.
     */
    private var liveLoadMore = "1"
    private var firstStartDate = ""
    private var lastStartDate = ""
    private var meetingLoadMore = "1"
    /**
     * Built on first use so that `this` is a fully created activity by then.
     */
    private val adapterLazy by lazy { CourseAdapter(this) }

    private val listAdapter: CourseAdapter get() = adapterLazy

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Initial and retry load: clears the paging state of the current list type so that the first
     * page is fetched again.
     */
    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        if (listType != 3) {
            liveLoadMore = "1"
            viewModel.getLiveList(listType, liveLoadMore)
        } else {
            firstCourseId = 0
            firstStartDate = ""
            lastCourseId = 0
            lastStartDate = ""
            viewModel.getMeetingLiveList(
                firstCourseId,
                firstStartDate,
                lastCourseId,
                lastStartDate,
                meetingFilter,
                meetingLoadMore
            )
        }
    }

    override fun initEventAndData() {

        // Any value other than 0, 2 or 3 leaves the title empty and is loaded through the
        // token-paged branch.
        listType = intent.getIntExtra("type", 0)
        binding.mTopBar.setTitle(
            when (listType) {
                0 -> "课程直播"
                2 -> "栏目直播"
                3 -> "即将直播"
                else -> ""
            }
        )

        binding.listViewLive.apply {
            layoutManager = MyLinearLayoutManager(this@LiveListActivity)
            addItemDecoration(
                SpaceViewItemLine(
                    Utils.dip2px(
                        15f,
                        this@LiveListActivity
                    )
                )
            )
            adapter = listAdapter
        }

        binding.refreshLayout.also {
            // Load-more is driven by the adapter's footer (setMore below), not by the refresh
            // layout.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener {
                if (listType != 3) {
                    liveLoadMore = "1"
                    viewModel.getLiveList(listType, liveLoadMore)
                } else {
                    firstCourseId = 0
                    firstStartDate = ""
                    lastCourseId = 0
                    lastStartDate = ""
                    meetingLoadMore = "1"
                    viewModel.getMeetingLiveList(
                        firstCourseId,
                        firstStartDate,
                        lastCourseId,
                        lastStartDate,
                        meetingFilter,
                        meetingLoadMore
                    )
                }
            }
        }

        // Triggers the first load before the observer is registered.
        apiQuest(true)

        viewModel.liveData.observe(this) {
            showContent()
            // Ends the pull-to-refresh spinner only when this response came from a pull.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                when (it.apiType) {
                    0 -> {
                        it.bean?.also { bean ->
                            liveLoadMore = bean.getLoadMore()
                            // A refresh replaces the list; a load-more response is appended to it.
                            if (it.isRefresh) {
                                listAdapter.clear()
                            }
                            listAdapter.addAll(
                                bean.getData().let { d -> if (d is ArrayList<*>) d as ArrayList<CourseDataBean> else null }
                            )
                            // Empty after adding shows the empty page; otherwise a "-1" token
                            // stops the footer from requesting more.
                            if (listAdapter.allData.isEmpty()) {
                                onRefreshEmpty()
                            } else if ("-1" == bean.getLoadMore()) {
                                listAdapter.stopMore()
                            }
                        }
                        binding.listViewLive.visibility =
                            if (listAdapter.count > 0) View.VISIBLE else View.GONE
                    }
                    2 -> {
                        // The payload is a DataBean<CourseDataBean> whose rows are read from
                        // datas.
                        val bean = it.bean as DataBean<CourseDataBean>
                        val courseList = bean.datas
                        if (it.isRefresh) {
                            listAdapter.clear()
                        }
                        listAdapter.addAll(courseList)
                        // The token is checked before it is stored, so a "-1" response stops
                        // paging and is also kept for later requests.
                        if (bean.getLoadMore() == "-1") {
                            listAdapter.stopMore()
                        }
                        meetingLoadMore = bean.getLoadMore()
                        if (listAdapter.allData.isEmpty()) {
                            onRefreshEmpty()
                        } else {
                            // findLast walks the whole list, so each cursor is the last loaded
                            // item of its source and not only of this page; a source with no rows
                            // keeps its previous cursor.
                            val firstCourse =
                                listAdapter.allData.findLast { c -> c.source == 1 }
                            val lastCourse =
                                listAdapter.allData.findLast { c -> c.source == 2 }
                            firstCourse?.also { f ->
                                firstCourseId = f.courseId
                                // Converts the start time from FORMAT_YMDHM to FORMAT_YMD,
                                // dropping the hour and minute, so the cursor is a calendar day.
                                firstStartDate = DateUtil.strToStr(
                                    f.startTime,
                                    DateUtil.FORMAT_YMDHM,
                                    DateUtil.FORMAT_YMD
                                )
                            }
                            lastCourse?.also { l ->
                                lastCourseId = l.courseId
                                lastStartDate = DateUtil.strToStr(
                                    l.startTime,
                                    DateUtil.FORMAT_YMDHM,
                                    DateUtil.FORMAT_YMD
                                )
                            }
                        }
                        binding.listViewLive.visibility =
                            if (listAdapter.count > 0) View.VISIBLE else View.GONE
                    }
                    6 -> {
                        val reverseBean = it.bean?.data as ReverseBean
                    }
                    else -> {

                    }
                }
            } else {
                // For apiType 0, a failure with nothing shown switches to the failure page, while
                // a failure with rows shown only toasts and stops paging when it was a load-more.
                if (it.apiType == 0) {
                    if (listAdapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                        if (!it.isRefresh) {
                            listAdapter.stopMore()
                        }
                    }
                } else {
                    ToastUtil.show(it.message)
                }
            }
            // Final visibility follows the adapter's data for every response, successful or not.
            binding.listViewLive.visibility =
                if (listAdapter.allData.isNotEmpty()) View.VISIBLE else View.GONE
        }

        listAdapter.setNoMore(R.layout.view_nomore)
        // Load-more sends the stored token or cursors without resetting them, so it continues from
        // the last response.
        listAdapter.setMore(R.layout.view_more) {
            if (listType != 3) {
                viewModel.getLiveList(listType, liveLoadMore)
            } else {
                viewModel.getMeetingLiveList(
                    firstCourseId,
                    firstStartDate,
                    lastCourseId,
                    lastStartDate,
                    meetingFilter,
                    meetingLoadMore
                )
            }
        }
        listAdapter.setOnItemChildClickListener { view, pos ->
            val courseData = listAdapter.allData[pos]
            if (view.id == R.id.tv_reserve_status) {//预约
                when (courseData.status) { // 0：未开始
                    0 -> {
                        // Flips the reservation: 0 becomes 1 and any other value becomes 0.
                        val appointmentStatus = if (courseData.appointmentStatus == 0) 1 else 0
                        viewModel.liveRemind(courseData.courseId, appointmentStatus)
                        // The row is updated locally right after the request is sent, without
                        // waiting for the server's answer.
                        courseData.appointmentStatus = appointmentStatus
                        listAdapter.notifyItemRangeChanged(pos, 1)
                    }
                    else -> {
                        // Any status other than 0 (not started) opens course detail for that
                        // course instead of toggling the reservation.
                        ARouter.getInstance().build("/zhi_ku/course_detail")
                            .withInt("courseId", courseData.courseId)
                            .navigation()
                    }
                }
            }
        }
    }
}
