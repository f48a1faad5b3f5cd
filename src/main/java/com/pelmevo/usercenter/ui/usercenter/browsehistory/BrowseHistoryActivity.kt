/*
 * Shows the user's browse history as a paged list. loadData and pull-to-refresh ask for the first
 * page with a cursor of 0. The adapter's load-more footer asks for the next page, passing the
 * lastTime cursor from the previous reply. One LiveData observer handles every reply: its
 * isRefresh flag decides whether rows are replaced or appended, and when paging stops or the empty
 * or failure views show. Tapping a row opens a detail page chosen by historyType.
 */
package com.pelmevo.usercenter.ui.usercenter.browsehistory

import com.pelmevo.usercenter.ui.usercenter.browsehistory.BrowseHistoryAdapter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.BrowseHistoryBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityBrowseHistoryBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import router.RouteNavigator

@Route(path = "/user_center/ui/brose_history")
class BrowseHistoryActivity : CommonActivity<ActivityBrowseHistoryBinding, BrowseHistoryViewModel>(), OnRefreshListener{
    /**
     * Paging cursor sent with each request. 0 asks for the first page, and each successful reply
     * overwrites it with that reply's lastTime so the next load-more continues from there.
     */
    private var lastTime:Long? = 0

    /**
     * 适配器
     */
    private val adapterLazy: Lazy<BrowseHistoryAdapter> = lazy {
        // Created on the first getAdapter call, so the list, its footers and the click handler all
        // share one instance.
        BrowseHistoryAdapter(this)
    }

    override fun loadData() {
        super.loadData()
        // Resetting the cursor makes this a first-page load, whose reply arrives with isRefresh
        // true and replaces the list.
        lastTime = 0
        viewModel.getBrowseHistory(lastTime)
    }

    override fun initEventAndData() {
        binding.run {
            // Paging is driven by the adapter's load-more footer set below, not by the refresh
            // layout.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(this@BrowseHistoryActivity)
            listViewHistory.run {
                layoutManager = MyLinearLayoutManager(this@BrowseHistoryActivity)
                adapter = this@BrowseHistoryActivity.getAdapter()
            }
            // Runs before observe, but LiveData keeps its latest value and delivers it once the
            // observer is attached, so an early reply is not lost.
            loadData()
            viewModel.liveData.observe(this@BrowseHistoryActivity) {
                showContent()
                // Every reply, success or failure, ends a running pull-to-refresh.
                if (binding.refreshLayout.isRefreshing){
                    binding.refreshLayout.finishRefresh()
                }
                if (it.isSuccess){
                    it.bean?.lastTime.let { time-> lastTime = time }
                    // A refresh reply replaces the rows; a load-more reply is appended.
                    if (it.isRefresh){
                        getAdapter().clear()
                    }
                    getAdapter().addAll(it.bean?.datas)
                    if (getAdapter().allData.isEmpty()){
                        onRefreshEmpty()
                    }
                    // A batch of under 20 items ends paging. For example, 12 items stops
                    // load-more, while 20 leaves the footer able to request again.
                    it.bean?.datas.let { data->
                        if (data.isNullOrEmpty()) {
                            getAdapter().stopMore()
                        } else if (data.size < 20) {
                            getAdapter().stopMore()
                        }
                    }
                    binding.listViewHistory.run {
                        // The list is hidden whenever it holds no rows.
                        visibility = if (this@BrowseHistoryActivity.getAdapter().allData.isEmpty()){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }
                }else{
                    if (it.isRefresh){
                        // A failed refresh shows the failure view only when there is nothing to
                        // show; otherwise the existing rows stay and a toast reports the message.
                        if (getAdapter().allData.isEmpty()){
                            onRefreshFailure(it.message)
                        }else {
                            ToastUtil.show(it.message)
                        }
                    }else{
                        // A failed load-more stops paging rather than retrying.
                        getAdapter().stopMore()
                        ToastUtil.show(it.message)
                    }
                }
            }
            getAdapter().setMore(R.layout.view_more) {
                loadMoreHistory()
            }
            getAdapter().setNoMore(R.layout.view_nomore)
            getAdapter().setOnItemClickListener {
                openHistoryItem(it)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts from cursor 0, just like loadData.
        lastTime = 0
        viewModel.getBrowseHistory(lastTime)
    }

    private fun getAdapter():BrowseHistoryAdapter{
        return adapterLazy.value
    }

    // 根据历史类型打开对应详情页
    private fun openHistoryItem(position:Int){
        // Ignores rapid repeat taps so one row does not open two pages.
        if (ButtonUtils.isFastDoubleClick()){
            return
        }
        (getAdapter().allData[position] as BrowseHistoryBean).run {
            // Unmatched historyType values do nothing. For example, "6" and "13" open the course
            // page with id as an Int, while "1", "8" and "11" pass id as a String under newsId.
            when(historyType){
                "1","8","11" -> RouteNavigator.getInstance().build("/news/detail").withString("newsId",id.toString()).navigation()
                "2" -> RouteNavigator.getInstance().build("/news/topic").withString("newsId",id.toString()).navigation()
                "3" -> RouteNavigator.getInstance().build("/zhi_ku/doc_details").withInt("docId",id).navigation()
                "6", "13" -> RouteNavigator.getInstance().build("/zhi_ku/course_detail").withInt("courseId",id).navigation()
                "9" -> RouteNavigator.getInstance().build("/news/video/detail").withString("newsId",id.toString()).navigation()
                "10" -> RouteNavigator.getInstance().build("/news/gallery/detail").withString("newsId",id.toString()).navigation()
                "12" -> RouteNavigator.getInstance().build("/zhi_ku/ebook_details").withInt("ebookId",id).navigation()
            }
        }
    }

    private fun loadMoreHistory(){
        // Sends the current cursor. The reply comes back with isRefresh false through
        // onLoadMoreFinish or onLoadMoreFail.
        viewModel.loadMoreBrowseHistory(lastTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_browse_history
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): BrowseHistoryViewModel {
        return setViewModel(BrowseHistoryViewModel::class.java)
    }
}
