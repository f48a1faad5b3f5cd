/*
 * Shows the system message list with pull-to-refresh and cursor-based load-more. Every request
 * goes through the view model's systemMessageData, and results come back through liveData. The
 * observer uses each result's refresh flag to decide whether to replace or append rows. The
 * lastGetTime field carries the paging cursor: it is reset to 0 for initial load and
 * pull-to-refresh, then replaced by the getTime of each successful page, which the load-more
 * callback sends back. Rows can also open a bottom popup that starts the dialer.
 */
package com.pelmevo.usercenter.ui.usercenter.message.system

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.SystemMessageBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySystemMessageBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import adapter.SystemMessageAdapter

@Route(path = "/user_center/ui/system_message", name = "系统消息")
class SystemMessageActivity : CommonExActivity<ActivitySystemMessageBinding, SystemMessageViewModel>(),OnRefreshListener,SystemMessageAdapter.OnCallClickListener{
    private val mAdapter by lazy { SystemMessageAdapter(this) }
    /**
     * Sent as 0 on initial load and pull-to-refresh; otherwise it holds the getTime returned with
     * the last successful page.
     */
    private var lastGetTime: Long = 0
    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)

        lastGetTime = 0
        viewModel.systemMessageData(lastGetTime)
    }

    override fun showCallPopup(callNum: String?) {
        val builder = XPopup.Builder(this)
        val asBottomList =
            builder.asBottomList(null, arrayOf("呼叫 $callNum"), null) { _, _ ->
                val intent = Intent("android.intent.action.DIAL")
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                intent.data = Uri.parse("tel:$callNum")
                startActivity(intent)
            }
        asBottomList.show()
    }

    override fun initEventAndData() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.addOnCallClickListener(this)
        binding.listViewSystemMessage.layoutManager = MyLinearLayoutManager(this)
        binding.listViewSystemMessage.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f,this)))
        binding.listViewSystemMessage.adapter = mAdapter
        apiQuest(true)
        viewModel.liveData.observe(this) { dataBean: LiveDataBean<TypeBaseBean<SystemMessageBean>> ->
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (dataBean.isSuccess) {
                dataBean.bean?.let {
                    // Clearing only on refresh results lets load-more pages append after the rows
                    // already shown.
                    if (dataBean.isRefresh) mAdapter.clear()
                    mAdapter.addAll(it.datas)
                    lastGetTime = it.getTime
                    // A page with fewer than 20 rows counts as the last one: for example, 7 rows
                    // ends paging, while exactly 20 keeps the load-more footer.
                    if (it.datas.isNullOrEmpty()) mAdapter.stopMore() else it.datas?.let { t->
                        if (t.size<20) mAdapter.stopMore()
                    }
                }
            } else {
                if (dataBean.isRefresh) {
                    // With nothing shown yet, a failed refresh switches to the failure view; if
                    // older rows exist, they stay visible and only a toast is shown.
                    if (mAdapter.allData.isEmpty())
                        onRefreshFailure(dataBean.message)
                    else ToastUtil.show(dataBean.message)
                } else {
                    ToastUtil.show(dataBean.message)
                    mAdapter.stopMore()
                }
            }
            binding.listViewSystemMessage.visibility = if (mAdapter.count>0) View.VISIBLE else View.GONE
        }

        mAdapter.setNoMore(R.layout.view_nomore)
        mAdapter.setMore(R.layout.view_more) { viewModel.systemMessageData(lastGetTime) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastGetTime = 0
        viewModel.systemMessageData(lastGetTime)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }


}
