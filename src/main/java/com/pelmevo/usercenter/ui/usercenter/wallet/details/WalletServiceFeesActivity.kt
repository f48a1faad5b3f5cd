/*
 * Shows a pull-to-refresh list of service-fee entries for the logged-in user. Loads go through
 * WalletServiceFeesViewModel.getServiceFeeList, called at startup via apiQuest, on each pull-down
 * and on login change. Results come back on viewModel.liveData and are handled only when apiType
 * is 1. A success replaces the adapter's items, and a failure hands the message to
 * onRefreshFailure.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.details

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.Utils
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.databinding.ActivityWalletServiceFeesBinding
import user.UserManager
import decoration.SpacingItemDecoration
import adapter.ServiceFeeAdapter

@Route(path = "/user_center/ui/wallet/service_fees", name = "劳务费信息")
class WalletServiceFeesActivity : CommonExActivity<ActivityWalletServiceFeesBinding, WalletServiceFeesViewModel>() {
    private val adapter = ServiceFeeAdapter(this@WalletServiceFeesActivity)

    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        viewModel.getServiceFeeList()
    }

    override fun getLoadSirView(): View = binding.loadingView
    override fun initEventAndData() {
        binding.refreshLayout.apply {
            // Only pull-down refresh is offered, since each request reloads the whole list.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.getServiceFeeList()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@WalletServiceFeesActivity.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    Utils.dip2px(15f, context),
                    Utils.dip2px(15f, context),
                    Utils.dip2px(15f, context)
                )
            )
        }
        apiQuest(true)
        // The activity is the lifecycle owner, so results are delivered only while it is active.
        viewModel.liveData.observe(this, Observer { result ->
            when(result.apiType) {
                1 -> {
                    showContent()
                    when(result.isSuccess) {
                        true -> {
                            // 劳务费列表数据更新成功
                            binding.refreshLayout.finishRefresh()
                            // A null or empty list leaves the previous items on screen instead of
                            // clearing them.
                            result.bean?.list?.takeIf { it.isNotEmpty() }?.let { list ->
                                adapter.clear()  // 清空旧数据
                                adapter.addAll(list)  // 添加新数据
                            }
                        }
                        false -> {
                            // The refresh indicator is stopped on both branches so it never keeps
                            // spinning.
                            binding.refreshLayout.finishRefresh()
                            onRefreshFailure(result.message)
                        }
                    }
                }
            }
        })
    }

    override fun loginChanged() {
        super.loginChanged()
        // 退出登录
        if (!UserManager.getInstance().isLogin()) {
            // The page is closed once the user is logged out.
            finish()
        } else {
            Log.d("TAG", "loginChanged: 接受到loginChanged事件：当前状态已登陆")
            // When logged in, the list is reloaded with isRefresh false.
            apiQuest(false)
        }
    }

}
