/*
 * Shows the wallet's transaction records as a paged list with pull-to-refresh and load-more. It
 * uses the same WalletDetailsViewModel as the earnings screen but calls getWalletRecord. A page
 * counter is reset to 1 by loadData and by refresh, and is raised before each load-more request.
 * The liveData observer closes the running indicator, then clears or appends rows according to
 * isRefresh and decides when paging ends.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.details

import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import adapter.WalletRecordAdapter

/**
 * 钱包交易记录
 **/
@Route(path = "/user_center/ui/wallet/record", name = "钱包交易记录")
class WalletRecordActivity : CommonActivity<ActivityCommonListBinding, WalletDetailsViewModel>(), OnRefreshListener{

    /**
     * Built lazily; its first use is attaching it to the list in initEventAndData.
     */
    private val walletRecordAdapter by lazy { WalletRecordAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_list
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): WalletDetailsViewModel {
        return setViewModel(WalletDetailsViewModel::class.java)
    }

    //第一页
    private var page = 1

    override fun loadData() {
        super.loadData()
        // Going back to the first page makes a base-class reload replace the rows rather than
        // extend them.
        page = 1
        viewModel.getWalletRecord(page)
    }

    override fun initEventAndData() {
        binding.topBar.setTitle("交易记录")

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        // The counter is raised before the request, so after page 1 the next call asks for page 2.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getWalletRecord(++page)
        }

        binding.listViewCommon.layoutManager = MyLinearLayoutManager(this)
        binding.listViewCommon.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line),
                Utils.dip2px(0.5f, this),
                Utils.dip2px(15f, this),
                Utils.dip2px(15f, this)
            )
        )
        binding.listViewCommon.adapter = walletRecordAdapter

        // This runs before observe is registered, but LiveData still delivers its latest value
        // once the observer becomes active.
        loadData()

        viewModel.liveData.observe(this) {
            showContent()
            // One observer serves both kinds of answer, so whichever animation is running gets
            // stopped.
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // Only a refresh answer empties the adapter; load-more answers are appended.
                if (it.isRefresh) walletRecordAdapter.clear()
                walletRecordAdapter.addAll(it.bean?.datas)

                //列表为空
                if (walletRecordAdapter.allData.isEmpty()) {
                    onRefreshEmpty()
                } else { //加载更多
                    // Fewer than 20 rows marks the last page: 7 rows end paging, while 20 keep it
                    // open. A null or empty page ends it as well.
                    if (it.bean?.datas.isNullOrEmpty()) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        it.bean?.datas?.let { datas ->
                            if (datas.size < 20) binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                }

                // An empty list is hidden so the empty state is not covered.
                binding.listViewCommon.visibility = if (walletRecordAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
            } else {
                if (it.isRefresh) {
                    // The failure state replaces the screen only when no rows exist; otherwise
                    // they stay and the message is toasted.
                    if (walletRecordAdapter.allData.isEmpty()) onRefreshFailure(it.message) else ToastUtil.show(it.message)
                } else {
                    // A failed next page stops load-more until a refresh re-enables paging.
                    binding.refreshLayout.setNoMoreData(true)
                    ToastUtil.show(it.message)
                }
            }

        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh restarts at page 1 without going through the base class's loadData.
        page = 1
        viewModel.getWalletRecord(page)
    }
}
