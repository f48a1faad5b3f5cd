package com.pelmevo.usercenter.ui.project.todo

import android.view.View

import callback.EmptyCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityProjectTodosBinding
import com.pelmevo.usercenter.ui.project.MyProjectViewModel
import adapters.ProjectCalendarAdapter

@Route(path = "/user_center/ui/task_to_do", name = "任务")
class ProjectTodosActivity :
    CommonExActivity<ActivityProjectTodosBinding, MyProjectViewModel>() {

    private val adapter by lazy {
        ProjectCalendarAdapter(
            this,
            showSpace = true
        )
    }

    /**
     * Paging cursor. "1" asks for the first page, and after each successful response it is
     * replaced by the server's loadMore value. That value is null if the response has no bean.
     */
    private var pageFlag: String? = "1"

    override fun initEventAndData() {
        binding.recyclerView.run {
            layoutManager = MyLinearLayoutManager(this@ProjectTodosActivity)
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@ProjectTodosActivity)).apply {
                setPaddingStart(false)
            })
            adapter = this@ProjectTodosActivity.adapter
        }
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            // A manual refresh restarts from the first page instead of continuing from the current
            // cursor.
            setOnRefreshListener {
                pageFlag = "1"
                viewModel.toDoList(pageFlag)
            }
        }
        apiQuest(true)
        viewModel.liveData.observe(this) { liveDataBean ->
            showContent()
            // This runs before checking the result, so the refresh spinner stops on failure as
            // well as on success.
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (liveDataBean.isSuccess) {
                // A refresh response replaces the list, and any other response is appended to it.
                if (liveDataBean.isRefresh) {
                    adapter.clear()
                }
                adapter.addAll(liveDataBean.bean?.datas)
                // For example, if loadMore comes back as "2", the next footer load requests "2".
                // If it comes back as "-1", the footer is stopped.
                pageFlag = liveDataBean.bean?.loadMore
                if (pageFlag == "-1") {
                    adapter.stopMore()
                }
                if (adapter.allData.isEmpty()) {
                    this.onRefreshEmpty()
                }
            } else {
                // A failed refresh shows the full-page error only when nothing is listed.
                // Otherwise the old items stay and only a toast is shown.
                if (liveDataBean.isRefresh) {
                    if (adapter.allData.isEmpty()) {
                        this.onRefreshFailure(liveDataBean.message)
                    } else {
                        ToastUtil.show(liveDataBean.message)
                    }
                } else {
                    ToastUtil.show(liveDataBean.message)
                    // A failed page load stops the load-more footer after the toast.
                    adapter.stopMore()
                }
            }
            binding.recyclerView.visibility =
                if (adapter.allData.isEmpty()) View.GONE else View.VISIBLE
            // The title shows the item count, for example "任务（3）" for three items, or the bare
            // title when the list is empty.
            if (adapter.allData.isEmpty()) {
                binding.todosTitleBar.setTitle("任务")
            } else {
                binding.todosTitleBar.setTitle("任务（${adapter.allData.size}）")
            }
        }
        // The footer asks for the page named by the current cursor.
        adapter.setMore(R.layout.view_more) {
            viewModel.toDoList(pageFlag)
        }
        adapter.setNoMore(R.layout.view_nomore)
    }

    override fun onResume() {
        super.onResume()
        // The list is re-fetched from the first page each time the activity resumes.
        pageFlag = "1"
        viewModel.toDoList(pageFlag)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun onRefreshEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
    }
}
