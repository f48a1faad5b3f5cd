/*
 * Lists sub-account applications and lets the user approve or reject the pending ones. Each list
 * request sends two cursors, refreshId and loadMoreId. Each response replaces them, and loadMoreId
 * "-1" ends paging. A full reload resets them to "0" and "". The observer treats apiType 0 as list
 * data and apiType 1 as the result of setUserApply. Approving or rejecting changes the row's
 * processingType before the request is sent. The bean is kept in pendingApplyBean so that a failed
 * request can set it back to pending.
 */
package com.pelmevo.usercenter.ui.college.member_manage.apply

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.SubAccountDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityApplyRecordBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import adapter.ClassManageAdapter

/**
 * 申请记录
 */
@Route(name = "申请记录", path = "/user_center/ui/apply_record")
class ApplyRecordActivity : CommonActivity<ActivityApplyRecordBinding, ApplyRecordViewModel>(),
    OnRefreshListener {
    private val collegeListAdapter by lazy {
        ClassManageAdapter(this@ApplyRecordActivity)
    }
    /**
     * Reset to "0" before every full reload.
     */
    private var refreshId: String = "0"
    /**
     * Empty on the first page, then taken from the response. "-1" stops the load-more footer.
     */
    private var loadMoreId: String = ""
    /**
     * Comes from the launching intent and may be null. It is sent with every list request.
     */
    private var moreId: String? = null
    private var approved: Boolean = false
    /**
     * The row changed by the last approve or reject. A failed request sets it back to 0.
     */
    private var pendingApplyBean: SubAccountDataBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_record
    }

    override fun getViewModel(): ApplyRecordViewModel {
        return setViewModel(ApplyRecordViewModel::class.java)
    }

    override fun getLoadSirView(): View? {
        return binding.loadingView
    }

    override fun initEventAndData() {
        if (intent != null) {
            moreId = intent.getStringExtra("moreId")
        }
        binding.listViewApply.layoutManager = MyLinearLayoutManager(this)
        binding.listViewApply.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
        binding.listViewApply.adapter = collegeListAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        // Paging is driven by the adapter's more footer, not by the refresh layout.
        binding.refreshLayout.setEnableLoadMore(false)
        loadData()
        viewModel.liveData.observe(this, {
            showContent()
            // Ends the pull animation only if a pull refresh started this response.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    // Only refresh results clear the list, so load-more pages are appended.
                    if (it.isRefresh) {
                        collegeListAdapter.clear()
                    }
                    collegeListAdapter.addAll(it.bean?.datas)
                    // Checked after addAll, so an empty first page shows the empty state.
                    if (collegeListAdapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    } else {
                        refreshId = it.bean?.refresh.toString()
                        loadMoreId = it.bean?.loadMore.toString()
                        // "-1" means no further pages, so the footer switches to the no-more view.
                        if (loadMoreId == "-1") {
                            collegeListAdapter.stopMore()
                        }
                    }
                } else if (it.apiType == 1) {
                    // Redraws every row, so the processingType set in showApplyDialog appears.
                    collegeListAdapter.notifyItemRangeChanged(0, collegeListAdapter.count)
                }
            } else {
                //请求失败
                if (it.apiType == 1) {
                    // Puts the row back to 0 (pending) so it can be acted on again.
                    pendingApplyBean?.processingType = 0
                    pendingApplyBean = null
                    collegeListAdapter.notifyItemRangeChanged(0, collegeListAdapter.count)
                }
                // The full failure view appears only when nothing is listed; otherwise a toast
                // keeps the current rows.
                if (collegeListAdapter.allData.isEmpty()) {
                    onRefreshFailure(it.message)
                } else {
                    ToastUtil.show(it.message)
                    // A failed load-more stops the footer instead of retrying.
                    if (!it.isRefresh) {
                        collegeListAdapter.stopMore()
                    }
                }
            }
            //隐藏显示空布局
            binding.listViewApply.visibility = if (collegeListAdapter.allData.isEmpty()) {
                // The list is hidden whenever the adapter is empty, so the empty or failure view
                // shows through.
                View.GONE
            } else {
                View.VISIBLE
            }
        })
        collegeListAdapter.setNoMore(R.layout.view_nomore)
        // Asks for the next page with the cursors stored from the last response.
        collegeListAdapter.setMore(R.layout.view_more) {
            viewModel.applyList(refreshId, loadMoreId, moreId)
        }
        collegeListAdapter.setOnItemChildClickListener { view: View, position: Int ->
            if (ButtonUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Treats every adapter item as a ZhiKuSecondListBean.
            val bean: ZhiKuSecondListBean = collegeListAdapter.allData[position] as ZhiKuSecondListBean
            if (view.id == R.id.tv_user_apply_action) {
                // 0 待处理、1 同意，2 拒绝
                showApplyDialog(bean.subAccountData)
            }
        }
    }

    private fun showApplyDialog(bean: SubAccountDataBean?) {
        // Only pending rows (processingType 0) open the menu; rows already at 1 or 2 ignore the
        // tap.
        if (bean != null && bean.processingType == 0) {
            val popup = XPopup.Builder(this)
                    .asBottomList(null, arrayOf("同意", "拒绝")
                    ) { position: Int, text: String? ->
                        pendingApplyBean = bean
                        // Position 0 approves (type 1) and the other position rejects (type 2).
                        // The new type is set before the request is sent.
                        if (position == 0) {
                            bean.processingType = 1
                            approved = true
                            viewModel.setUserApply(1, bean.memcard)
                        } else {
                            //拒绝
                            bean.processingType = 2
                            viewModel.setUserApply(2, bean.memcard)
                        }
                    }
            popup.show()
        }
    }

    /**
     * Runs the base loadData first, then restarts paging from the first page.
     */
    override fun loadData() {
        super.loadData()
        refreshId = "0"
        loadMoreId = ""
        viewModel.applyList(refreshId, loadMoreId, moreId)
    }

    /**
     * Uses the same cursor reset as loadData but does not call super.loadData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshId = "0"
        loadMoreId = ""
        viewModel.applyList(refreshId, loadMoreId, moreId)
    }
}
