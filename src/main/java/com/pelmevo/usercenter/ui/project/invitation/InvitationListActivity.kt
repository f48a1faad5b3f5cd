/*
 * Lists invitations from InvitationViewModel in a pull-to-refresh RecyclerView, reloading on every
 * onResume and on each pull. The observer registered in initEventAndData receives each result and
 * clears the adapter when the result is a refresh. It then shows the empty state, a failure page
 * or a toast, or calls populateInvitations. That method splits the data into status 0 items and
 * all others, and emits header rows (holderType 1) carrying a status and a count, each followed by
 * its items or by a holderType 0 placeholder.
 */
package com.pelmevo.usercenter.ui.project.invitation

import android.view.View
import callback.EmptyCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.databinding.ActivityInvitationListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import adapters.InvitationAdapter

/**
 * 邀请函列表
 */

@Route(name = "邀请函列表", path = "/user_center/ui/invitation_list")
class InvitationListActivity : CommonExActivity<ActivityInvitationListBinding, InvitationViewModel>(),
    OnRefreshListener {

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Created on first use, at the latest when initEventAndData assigns it to the list; item
     * clicks are passed to onItemClick with the clicked position.
     */
    private val adapter: InvitationAdapter by lazy {
        InvitationAdapter(this).apply {
            setOnItemClickListener {
                onItemClick(it)
            }
        }
    }

    private fun onItemClick(position: Int) {
    }

    /**
     * Example: statuses [0, 2, 1, 0] give header(status 0, count 2), both status 0 items,
     * header(status 1, count 2), then the status 1 item and the status 2 item. Null data adds
     * nothing.
     */
    private fun populateInvitations(data: List<ProjectBean>?) {
        val list = ArrayList<ProjectBean>()

        val notDoneList = ArrayList<ProjectBean>()
        val doneList = ArrayList<ProjectBean>()
        data?.run {

            notDoneList.addAll(filter { it.status == 0 })
            doneList.addAll(filter { it.status != 0 })

            //未处理
            ProjectBean().apply {
                holderType = 1
                status = 0
                count = notDoneList.size
                list.add(this)
            }
            when {
                // The pending header is always added; when there are no pending items, a
                // holderType 0 row stands in for them.
                notDoneList.isEmpty() -> {
                    list.add(ProjectBean().apply {
                        holderType = 0
                    })
                }
                else -> {
                    list.addAll(notDoneList)
                }
            }

            // sortWith is stable, so handled items with equal status keep their incoming order.
            if (doneList.size > 1) {
                doneList.sortWith(InvitationStatusComparator())
            }

            if (!doneList.isNullOrEmpty()) {
                //已处理
                list.add(ProjectBean().apply {
                    holderType = 1
                    status = 1
                    count = doneList.size
                })
                list.addAll(doneList)
            }

            // Appends without clearing; the observer clears first when the result is a refresh.
            adapter.addAll(list)
        }
    }

    override fun initEventAndData() {
        binding.run {
            refreshLayout.run {
                setEnableLoadMore(false)
                setOnRefreshListener(this@InvitationListActivity)
            }
            listInvitation.run {
                layoutManager = MyLinearLayoutManager(this@InvitationListActivity)
                addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@InvitationListActivity)).apply {
                    setPaddingEdgeSide(false)
                })
                adapter = this@InvitationListActivity.adapter
            }
        }
        apiQuest(true)

        viewModel.liveData.observe(this, InvitationFunctionObserver { bean ->
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (bean.isSuccess) {
                if (bean.isRefresh) {
                    adapter.clear()
                }
                if (bean.bean.isNullOrEmpty()) {
                    onRefreshEmpty()
                } else {
                    populateInvitations(bean.bean)
                }
            } else {
                // A failure replaces the page only when no rows are shown; otherwise the current
                // rows stay and the message is toasted.
                if (adapter.allData.isEmpty()) {
                    onRefreshFailure(bean.message)
                } else {
                    ToastUtil.show(bean.message)
                }
            }
            // Hides the list whenever the adapter holds no rows after this result.
            binding.refreshLayout.visibility = if (adapter.allData.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.invitationList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.invitationList()
    }

    override fun onRefreshEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
    }
}
