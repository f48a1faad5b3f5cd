/*
 * Shows a pull-to-refresh list of study records for the type, title and id passed in the launching
 * intent. loadData and onRefresh reset both paging cursors and ask StudyListViewModel for the
 * first page, while the adapter's more footer calls loadMoreData with the cursors from the last
 * successful response. Each result comes back through the view model's liveData, whose isRefresh
 * flag decides whether rows are replaced or appended and how a failure is shown.
 */
package com.pelmevo.usercenter.ui.college.studylist

import adapter.ClassManageAdapter
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityStudyListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@Route(path = "/user_center/ui/study_list", name = "学习进度")
class StudyListActivity : CommonActivity<ActivityStudyListBinding, StudyListViewModel>(),OnRefreshListener {

    /**
     * Read from the "type", "title" and "id" extras in initEventAndData; each stays null when its
     * extra is missing and is sent unchanged with every request.
     */
    private var studyType: String? = null
    private var pageTitle: String? = null
    private var courseId: String? = null
    /**
     * Paging cursors: "0" and "1" request a first page, and after each successful non-empty
     * response they take that response's refresh and loadMore values.
     */
    private var nextRefreshPage = "0"
    private var loadMorePage = "1"

    override fun getLayoutId(): Int = R.layout.activity_study_list

    override fun getLoadSirView(): View = binding.loadingView

    private val adapter by lazy {
        ClassManageAdapter(this)
    }

    override fun getViewModel(): StudyListViewModel = setViewModel(StudyListViewModel::class.java)

    override fun loadData() {
        super.loadData()
        nextRefreshPage = "0"
        loadMorePage = "1"
        viewModel.getStudyList(nextRefreshPage,loadMorePage,studyType,courseId)
    }

    override fun initEventAndData() {
        val intent = intent
        if (intent != null) {
            studyType = intent.getStringExtra("type")
            pageTitle = intent.getStringExtra("title")
            courseId = intent.getStringExtra("id")
        }
        binding.topBar.setTitle(pageTitle.orEmpty())
        binding.refreshLayout.apply {
            // Load-more is driven by the adapter's footer set below, so the refresh layout only
            // handles pull-to-refresh.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener(this@StudyListActivity)
        }

        binding.listViewStudyList.apply {
            layoutManager = MyLinearLayoutManager(this@StudyListActivity)
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@StudyListActivity)))
        }.adapter = adapter
        adapter.setMore(R.layout.view_more) { loadMoreData() }
        adapter.setNoMore(R.layout.view_nomore)
        loadData()
        viewModel.liveData.observe(this, Observer {
            it ?: return@Observer
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter.clear()
                }
                adapter.addAll(it.bean?.datas)
                if (adapter.allData.isEmpty()) {
                    onRefreshEmpty()
                } else {
                    nextRefreshPage = it.bean?.refresh.toString()
                    loadMorePage = it.bean?.loadMore.toString()
                    // A loadMore value of -1 is taken as the last page, and the footer is stopped.
                    if (loadMorePage == "-1") {
                        adapter.stopMore()
                    }
                }
            } else {
                if (it.isRefresh) {
                    // A failed refresh shows the full-page failure view only when nothing is
                    // listed yet; otherwise the rows stay and a toast shows the message.
                    if (adapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }
                } else {
                    // A failed load-more stops the footer, and the cursors keep the values they
                    // had.
                    adapter.stopMore()
                    ToastUtil.show(it.message)
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        nextRefreshPage = "0"
        loadMorePage = "1"
        viewModel.getStudyList(nextRefreshPage,loadMorePage,studyType,courseId)
    }

    private fun loadMoreData() {
        viewModel.getStudyList(nextRefreshPage,loadMorePage,studyType,courseId)
    }
}
