/*
 * Shows a paged list of courses for one level inside a group, with a horizontal newest/hottest
 * sort selector shown only for ordinary courses. Intent extras set the level, course type, group
 * id and title. The first page is then requested, and the view model's liveData is observed, where
 * results with apiType 2 fill or replace the adapter. Pull-to-refresh resets page to 1 and
 * scrolling to the end increments it; both build the same parameter map and pick the ordinary or
 * live endpoint by courseType. An item's edit button opens a bottom list that marks the course
 * required or elective, or cancels that mark.
 */
package com.pelmevo.zhiku.ui.course.classes.more

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityCourseClassMoreBinding
import com.pelmevo.zhiku.ui.course.classes.CourseClassViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import java.util.HashMap
import user.UserManager
import org.greenrobot.eventbus.EventBus
import adapters.CourseSecondAdapter
import adapters.ThirdLevelAdapter
import event.CourseType
import decoration.SpaceItemDecoration

/**
 * 第二级列表,更多
 */
@Route(path = "/zhi_ku/course_class_more", name = "课程分类更多")
class CourseClassMoreActivity: CommonExActivity<ActivityCourseClassMoreBinding, CourseClassViewModel>(),
    OnRefreshListener {

    /**
     * Current page: onRefresh resets it to 1 and the load-more callback increments it, while
     * apiQuest sends whatever value it currently holds.
     */
    private var page = 1
    /**
     * Page size, sent only for ordinary courses; a page that returns fewer items than this stops
     * load-more.
     */
    private var limit = 10
    private var level = -1 //类型
    /**
     * Overwritten by the selector click with the clicked entry's id, so it is always 1 or 2 after
     * a click.
     */
    private var sort = 1 // 排序 1最新 2最热
    private var courseType = 0 //课程类型 0普通 1直播
    private var banJiId = 0 //班级id
    private var fromType = 0

    /**
     * Lazy, so the adapter is first built at the assignment to listContent, after the extras have
     * been read; built earlier, it would capture the default fromType and courseType of 0.
     */
    private val adapter by lazy { CourseSecondAdapter(this, fromType, courseType) }

    override fun initEventAndData() {
        intent?.run {
            banJiId = getIntExtra("banJiId", 0)
            level = getIntExtra("level", -1)
            courseType = getIntExtra("courseType", 0)
            fromType = getIntExtra("fromType", 0)
            val thirdLevelName = getStringExtra("thirdName")
            binding.topBar.setTitle("$thirdLevelName")
        }
        binding.run {
            refreshLayout.run {
                // Load-more is driven by the adapter's setMore footer, so the refresh layout only
                // handles pull-down refresh.
                setEnableLoadMore(false)
                setOnRefreshListener(this@CourseClassMoreActivity)
            }

            // The selector and divider are hidden for live courses, which then always send the
            // default sort of 1.
            listContentIndicator.isVisible = courseType == 0
            viewLine.isVisible = courseType == 0

            listContentIndicator.run {
                layoutManager = MyLinearLayoutManager(this@CourseClassMoreActivity, RecyclerView.HORIZONTAL, false)
                val itemDecoration = SpaceItemDecoration()
                addItemDecoration(itemDecoration)
                // Two fixed entries whose ids double as the sort values: 1 for newest, 2 for
                // hottest.
                val dataLevel = ArrayList<CourseSecondClassBean.ThirdLevelDTO>()
                val dataLevelBean1 = CourseSecondClassBean.ThirdLevelDTO()
                dataLevelBean1.id=1
                dataLevelBean1.name="最新"
                val dataLevelBean2 = CourseSecondClassBean.ThirdLevelDTO()
                dataLevelBean2.id=2
                dataLevelBean2.name="最热"
                dataLevel.add(dataLevelBean1)
                dataLevel.add(dataLevelBean2)
                val myAdapter = ThirdLevelAdapter(this@CourseClassMoreActivity)
                // Marks the selection, copies its id into sort, jumps back to the top and calls
                // autoRefresh, which runs onRefresh and so restarts from page 1.
                myAdapter.setOnItemClickListener { position ->
                    myAdapter.selectPosition(position)
                    sort = myAdapter.allData[position].id
                    listContent.scrollToPosition(0)
                    refreshLayout.autoRefresh()
                }
                adapter = myAdapter
                myAdapter.addAll(dataLevel)
            }

            listContent.run {
                layoutManager = MyLinearLayoutManager(this@CourseClassMoreActivity)
                addItemDecoration(SpaceViewItemLine(Utils.dip2px(15F, this@CourseClassMoreActivity)))
                adapter = this@CourseClassMoreActivity.adapter
                viewModel.run {
                    // Requests the first page using the initial page value of 1.
                    apiQuest(true)
                    liveData.observe(this@CourseClassMoreActivity, Observer { it ->
                        showContent()
                        // Runs for every response, including failures and other apiTypes, so the
                        // refresh spinner always stops.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.finishRefresh()
                        }
                        when (it.apiType) {
                            2 -> {
                                if (it.isSuccess) {
                                    // A refresh replaces the list, while a load-more result is
                                    // appended to it.
                                    if (it.isRefresh) {
                                        this@CourseClassMoreActivity.adapter.clear()
                                    }
                                    this@CourseClassMoreActivity.adapter.addAll(it.bean?.dataBean()?.data)
                                    // Checked after appending, so the empty state appears only
                                    // when nothing is loaded at all.
                                    if (this@CourseClassMoreActivity.adapter.allData.isEmpty()) {
                                        this@CourseClassMoreActivity.onRefreshEmpty()
                                    } else {
                                        // With limit 10, a page of 7 items calls stopMore and
                                        // shows the no-more footer. Live requests omit limit but
                                        // are still compared with 10.
                                        if ((it.bean?.dataBean()?.data?.size ?: 0) < limit) {
                                            this@CourseClassMoreActivity.adapter.stopMore()
                                        }
                                    }
                                } else {
                                    // A failed refresh shows the failure page only when nothing is
                                    // displayed; otherwise the old items stay and a toast is
                                    // shown.
                                    if (it.isRefresh) {
                                        if (this@CourseClassMoreActivity.adapter.allData.isEmpty()) {
                                            this@CourseClassMoreActivity.onRefreshFailure(it.message)
                                        } else {
                                            ToastUtil.show(it.message)
                                        }
                                    } else {
                                        // A failed load-more ends paging, and page keeps its
                                        // incremented value.
                                        ToastUtil.show(it.message)
                                        this@CourseClassMoreActivity.adapter.stopMore()
                                    }
                                }
                            }
                        }
                        // Hides the list whenever the adapter holds no items.
                        listContent.isVisible = this@CourseClassMoreActivity.adapter.count > 0
                    })
                }
                this@CourseClassMoreActivity.adapter.run {
                    setNoMore(R.layout.view_nomore)
                    setMore(R.layout.view_more) {
                        // Incremented before the request, so the first load-more asks for page 2.
                        page++
                        val params = HashMap<String, Any>()
                        params["page"] = page
                        if (courseType == 0) {
                            params["limit"] = limit
                        }
                        params["sort"] = sort
                        params["level"] = level
                        if (courseType == 0) {
                            viewModel.courseSecondClassMore(params)
                        } else {
                            viewModel.courseSecondLiveClassMore(params)
                        }
                    }
                    setOnItemChildClickListener { view, position ->
                        //防止快速点击
                        if (ButtonUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                        // The bean is read before the popup opens, and the popup callback keeps it
                        // together with this position.
                        val bean = this.allData[position]
                        when (view.id) {
                            R.id.image_edit_course -> {
                                // Per the labels, 0 means elective and 1 means required; the
                                // option for the current state becomes a cancel. For example, 1
                                // yields the options 取消必修课 and 设为选修课.
                                val currentType = bean.jigouCourseType
                                var status1 = "设为必修课"
                                var status2 = "设为选修课"
                                when (currentType) {
                                    0 -> status2 = "取消选修课" //当前是选修课
                                    1 -> status1 = "取消必修课" //当前是必修课
                                }
                                XPopup.Builder(this@CourseClassMoreActivity)
                                    .asBottomList(
                                        null,
                                        if (UserManager.ConfigHolder.getInstance().getUserInfo().areCountyPlanUser == 0) {
                                            arrayOf(status1, status2)
                                        } else {
                                            arrayOf(status2)
                                        }
                                    ) { _, text ->
                                        // 1必修 0选修 2取消
                                        val type = when (text) {
                                            "取消必修课", "取消选修课" -> 2
                                            "设为必修课" -> 1
                                            else -> 0
                                        }
                                        // The group id is sent as a string along with the course
                                        // id, the user's jigoucard and the type.
                                        viewModel.teamCourseSet(bean.id, UserManager.ConfigHolder.getInstance().getUserInfo().jigoucard, type, "$banJiId")
                                        // The item is updated locally right after the request is
                                        // issued, without waiting for its result.
                                        bean.jigouCourseType = type
                                        // Redraws only the changed row.
                                        notifyItemRangeChanged(position, 1)
                                        // Broadcasts the course id and new type, with a fixed 0 as
                                        // the third argument.
                                        EventBus.getDefault().post(CourseType(bean.id, type, 0))
                                    }.show()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The base class shows loading, empty and failure states in this view.
     */
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Uses the current page, so a call after paging repeats that page rather than page 1.
     */
    override fun apiQuest(loadSir: Boolean) {
        super.apiQuest(loadSir)
        val params = HashMap<String, Any>()
        params["page"] = page
        if (courseType == 0) {
            params["limit"] = limit
        }
        params["sort"] = sort
        params["level"] = level
        if (courseType == 0) {
            viewModel.courseSecondClassMore(params)
        } else {
            viewModel.courseSecondLiveClassMore(params)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts paging from the first page.
        page = 1
        val params = HashMap<String, Any>()
        params["page"] = page
        if (courseType == 0) {
            params["limit"] = limit
        }
        params["sort"] = sort
        params["level"] = level
        if (courseType == 0) {
            viewModel.courseSecondClassMore(params)
        } else {
            viewModel.courseSecondLiveClassMore(params)
        }
    }

}
