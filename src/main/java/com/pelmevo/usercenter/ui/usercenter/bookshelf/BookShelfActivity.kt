/*
 * Shows a book shelf as a list with pull-to-refresh and footer-driven paging. loadData and
 * onRefresh reset both paging tags and request the first page. The load-more footer requests the
 * next page with the tags from the last successful response. Every result arrives through
 * viewModel.liveData, whose observer rebuilds or extends the adapter, stores the new tags and
 * chooses between content, empty page, failure page or toast.
 */
package com.pelmevo.usercenter.ui.usercenter.bookshelf

import android.view.View

import adapter.BookShelfAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityBookShelfBinding
import com.pelmevo.usercenter.widget.BookShelfHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@Route(path = "/user_center/ui/book_shelf", name = "书架")
class BookShelfActivity : CommonActivity<ActivityBookShelfBinding, BookShelfViewModel>(), OnRefreshListener {
    /**
     * Paging tags passed with every request; "0" and "" ask for the first page, and each
     * successful response replaces them.
     */
    private var refreshTag: String = "0"
    private var loadMoreTag: String = ""
    private val adapter: BookShelfAdapter by lazy { BookShelfAdapter(this) }
    private val headerView: BookShelfHeaderView by lazy {
        BookShelfHeaderView(this)
    }

    override fun getLoadSirView(): View = binding.loadingView

    override fun loadData() {
        super.loadData()
        refreshTag = "0"
        loadMoreTag = ""
        viewModel.getBookShelfData(refreshTag, loadMoreTag)
    }

    override fun initEventAndData() {
        binding.refreshLayout.apply {
            // Paging runs through the adapter's footer set below, not through the refresh layout's
            // own load-more.
            setEnableLoadMore(false)
            setOnRefreshListener(this@BookShelfActivity)
        }
        binding.listViewBookShelf.apply {
            layoutManager = MyLinearLayoutManager(this@BookShelfActivity)
            adapter = this@BookShelfActivity.adapter
        }
        loadData()

        // LiveData hands a new observer its latest value, so a response that lands before this
        // line still reaches it.
        viewModel.liveData.observe(this) {
            showContent()
            // Only pull-to-refresh starts the spinner; results for loadData or load-more find it
            // idle.
            if (binding.refreshLayout.isRefreshing)
                binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                // With a null bean both become the string "null", not "-1", so stopMore is not
                // called.
                refreshTag = it.bean?.refresh.toString()
                loadMoreTag = it.bean?.loadMore.toString()
                if (it.isRefresh) {
                    // The header is dropped on each successful refresh and re-added below only
                    // when hasReadHistory is 0, so it never appears twice.
                    if (adapter.headerCount > 0) {
                        adapter.removeHeader(headerView)
                    }
                    adapter.clear()
                }
                adapter.addAll(it.bean?.datas)
                // Checked after adding, so a refresh that returns no rows into the cleared adapter
                // shows the empty page.
                if (adapter.allData.isEmpty()) {
                    onRefreshEmpty()
                }
                if (loadMoreTag == "-1") {
                    adapter.stopMore()
                }
                if (it.isRefresh && it.bean?.hasReadHistory == 0) {
                    adapter.addHeader(headerView)
                }
            } else {
                // A failed first load with nothing shown gets the failure page; with rows already
                // shown, only a toast, and the list stays.
                if (it.isRefresh) {
                    if (adapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }
                } else {
                    ToastUtil.show(it.message)
                }
            }
        }
        // Reads the fields when called, so it sends the tags stored from the latest successful
        // response.
        adapter.setMore(R.layout.view_more) {
            viewModel.loadMoreBookShelfData(refreshTag, loadMoreTag)
        }
        adapter.setNoMore(R.layout.view_nomore)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // "0" and "" request the first page, as in loadData.
        refreshTag = "0"
        loadMoreTag = ""
        viewModel.getBookShelfData(refreshTag, loadMoreTag)
    }

    override fun getLayoutId(): Int = R.layout.activity_book_shelf
    override fun getViewModel(): BookShelfViewModel = setViewModel(BookShelfViewModel::class.java)

}
