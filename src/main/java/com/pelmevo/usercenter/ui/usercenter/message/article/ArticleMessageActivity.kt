/*
 * Lists article messages for the current user one page at a time. Paging uses the adapter's own
 * load-more footer, while the refresh layout handles only pull-to-refresh. Both a refresh and the
 * initial apiQuest reset page to 1 and getTime to 0. The footer calls loadNextPage, which raises
 * page and sends back the last getTime. Results arrive on the viewmodel's liveData, which clears
 * or appends rows, stops paging and switches between the content, empty and failure states.
 */
package com.pelmevo.usercenter.ui.usercenter.message.article

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ArticleMessageBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityArticleMessageBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import user.UserManager
import adapters.ArticleMessageAdapter

@Route(path = "/user_center/ui/article_message", name = "文章消息")
class ArticleMessageActivity :
    CommonExActivity<ActivityArticleMessageBinding, ArticleMessageViewModel>(), OnRefreshListener {
    private val adapter: ArticleMessageAdapter by lazy { ArticleMessageAdapter(this) }

    /**
     * 获取时间
     */
    private var getTime: Long = 0
    /**
     * Page number starting at 1; it is raised before each next-page request.
     */
    private var page = 1

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    //进入下一页
    private fun loadNextPage() {
        page++
        viewModel.articleMessageData(UserManager.configHolder.getUser().memcard, getTime,page)
    }

    override fun apiQuest(isShowLoading: Boolean) {
        super.apiQuest(isShowLoading)
        page = 1
        getTime = 0L
        viewModel.articleMessageData(UserManager.configHolder.getUser().memcard, getTime,page)
    }

    override fun initEventAndData() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.listViewArticleMessage.layoutManager = MyLinearLayoutManager(this)
        binding.listViewArticleMessage.addItemDecoration(
            SpaceViewItemLine(
                Utils.dip2px(
                    15f, this
                )
            )
        )
        binding.listViewArticleMessage.adapter = adapter
        apiQuest(true)
        viewModel.liveData.observe(this){ article->
            showContent()
            if(binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if(article.isSuccess){
                article.bean?.let { item->
                    if(article.isRefresh) adapter.clear()
                    adapter.addAll(item.datas)
                    getTime = item.getTime
                    // A short page ends paging: a page of 20 items keeps the footer active, while
                    // a page of 12 items, or no items, calls stopMore.
                    if (item.datas.isNullOrEmpty() || item.datas!!.size < 20) adapter.stopMore()
                }
                // When a request succeeds but the list holds no rows at all, the empty state is
                // shown.
                if(adapter.allData.isEmpty()) onRefreshEmpty()
            }else {
                // A failed refresh shows the failure page only when nothing is listed yet;
                // otherwise a toast appears. A failed next page also shows a toast and stops
                // further loading.
                if(article.isRefresh){
                    if(adapter.allData.isEmpty()) onRefreshFailure(article.message) else ToastUtil.show(article.message)
                }else{
                    ToastUtil.show(article.message)
                    adapter.stopMore()
                }
            }
            // Hides the list whenever the adapter holds no items.
            binding.listViewArticleMessage.visibility = if(adapter.count > 0) View.VISIBLE else View.GONE
        }

        adapter.setNoMore(R.layout.view_nomore)

        // This footer callback is the only caller of loadNextPage.
        adapter.setMore(R.layout.view_more) {
            loadNextPage()
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getTime = 0L
        viewModel.articleMessageData(UserManager.configHolder.getUser().memcard, getTime,page)
    }

}
