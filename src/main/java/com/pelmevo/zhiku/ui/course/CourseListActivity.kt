/*
 * Shows a paged course list whose title and list id come from the launching intent's "title" and
 * "moreId" extras. Pull-to-refresh resets the paging cursors and asks the view model for the first
 * page. The adapter's "more" footer asks for the next page, using the cursors saved from the last
 * response. Every result arrives through one observer on the view model's liveData. That observer
 * stops the refresh spinner, stores the new cursors, replaces or appends the adapter's items,
 * shows an empty, failure or toast message, and stops the footer once the load-more cursor reads
 * "-1".
 */
package com.pelmevo.zhiku.ui.course

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityCourseListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import adapter.CourseListAdapter

@Route(path = "/zhi_ku/course_list", name = "课程列表")
class CourseListActivity : CommonActivity<ActivityCourseListBinding, CourseListViewModel>() {

    /**
     * Paging cursors sent back to the server. A refresh resets them to "0" and "1", and every
     * response that carries a bean overwrites both with the values it returns.
     */
    private var refreshKey = "0"
    private var loadMoreKey = "1"
    /**
     * List id sent with every request; it also decides, in initEventAndData, whether rows get
     * spacing.
     */
    private var moreId: String = ""
    private val adapter by lazy { CourseListAdapter(this) }

    /**
     * A refresh resets both cursors before sending them, while a load-more sends the ones left by
     * the last response that carried a bean.
     */
    private fun requestList(refresh: Boolean) {
        if (refresh) {
            refreshKey = "0"
            loadMoreKey = "1"
            viewModel.getCourseList(refreshKey, loadMoreKey, moreId)
        } else {
            viewModel.loadMoreList(refreshKey, loadMoreKey, moreId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_list
    }

    override fun loadData() {
        super.loadData()
        requestList(true)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): CourseListViewModel {
        return setViewModel(CourseListViewModel::class.java)
    }

    override fun initEventAndData() {

        val intent = intent
        intent?.let {
            val title = intent.getStringExtra("title")

            title?.let {
                binding.courseListTopBar.setTitle(title)
            }

            // Wrapping the extra in a string template turns a missing extra into the text "null"
            // rather than null.
            moreId = "${intent.getStringExtra("moreId")}"

        }
        // The layout's own load-more is turned off, so further pages are requested only through
        // the adapter's footer set up below.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            onRefresh(
                refreshLayout
            )
        }

        binding.listViewCourse.layoutManager = MyLinearLayoutManager(this)
        // Only these three list ids get a 15 dp gap between rows.
        if (moreId == "ebookLatestList"
            || moreId == "prefectEbookRecomend"
            || moreId == "dzslb"
        ) {
            binding.listViewCourse.addItemDecoration(
                SpaceViewItemLine(
                    Utils.dip2px(
                        15f,
                        this
                    )
                )
            )
        }

        binding.listViewCourse.adapter = adapter

        adapter.setMore(R.layout.view_more) { onLoadMore() }
        adapter.setNoMore(R.layout.view_nomore)
        loadData()

        viewModel.liveData.observe(this,
            Observer<CourseListUiState> { courseListUiState: CourseListUiState ->
                showContent()
                // Ends the pull-to-refresh animation only if one is running.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                // Both keys are read from every emission that carries a bean, before success is
                // checked. With a null bean, the previous keys are kept.
                courseListUiState.bean?.let {
                    refreshKey = "" + it.refresh
                    loadMoreKey = "" + it.loadMore
                }
                if (courseListUiState.isSuccess) {
                    if (courseListUiState.isRefresh) {
                        // A successful refresh replaces the whole list, and an empty result then
                        // switches to the empty view.
                        adapter.clear()
                        adapter.addAll(courseListUiState.bean?.datas)
                        if (adapter.allData.isEmpty()) {
                            onRefreshEmpty()
                        }
                    } else {
                        adapter.addAll(courseListUiState.bean?.datas)
                    }
                } else {
                    if (courseListUiState.isRefresh) {
                        // A failed refresh shows the failure page only when nothing is on screen;
                        // with items already listed, it keeps them and just toasts the message.
                        if (adapter.allData.isEmpty()) {
                            onRefreshFailure(courseListUiState.message)
                        } else {
                            courseListUiState.message?.let {
                                ToastUtil.show(
                                    it
                                )
                            }
                        }
                    } else {
                        courseListUiState.message?.let {
                            ToastUtil.show(
                                it
                            )
                        }
                    }
                }
                // "-1" marks that there are no more pages to load
                if (loadMoreKey == "-1") {
                    adapter.stopMore()
                }
            })
    }

    private fun onRefresh(refreshLayout: RefreshLayout?) {
        requestList(true);
    }

    private fun onLoadMore() {
        requestList(false);
    }

}
