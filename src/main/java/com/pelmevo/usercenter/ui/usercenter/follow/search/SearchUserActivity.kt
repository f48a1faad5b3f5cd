/*
 * Runs a keyword search for users and pages through the results. Submitting from the keyboard
 * trims the keyword, resets the paging cursor and asks SearchListViewModel for the first page.
 * Load-more sends back the page and pushtime that the last response returned. One LiveData
 * observer handles both kinds of result: it replaces or appends adapter rows, stores the cursor,
 * and picks the empty, failure or toast state. Tapping the follow view on a row either marks that
 * user followed and queues a follow request, or opens that user's center page.
 */
package com.pelmevo.usercenter.ui.usercenter.follow.search

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import callback.EmptyCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.SearchBody
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySearchUserBinding
import com.pelmevo.usercenter.ui.search.result.SearchListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import adapter.UserListAdapter
import router.RouteNavigator

@Route(path = "/user_center/ui/search_user", name = "搜索用户")
class SearchUserActivity : CommonExActivity<ActivitySearchUserBinding, SearchListViewModel>() {
    private val adapter: UserListAdapter by lazy { UserListAdapter(this) }
    /**
     * pushTime and page hold the cursor from the last successful response; searchUsers resets them
     * to 0 and 1, and onLoadMore sends them back unchanged.
     */
    private var pushTime = 0L
    private var page = 1
    /**
     * Only onSearchEditorAction sets this, so load-more always repeats the last submitted keyword.
     */
    private var keyword = ""
    override fun getLoadSirView(): View = binding.loadingView
    override fun initEventAndData() {
        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so a fresh first page comes only from a new search.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener { onLoadMore(it) }
        }
        binding.tvCancelSearch.setOnClickListener(this)
        binding.etSearchUser.postDelayed({ focusSearchInput() }, 200)
        binding.listViewSearchUser.apply {
            layoutManager = MyLinearLayoutManager(this@SearchUserActivity)
            adapter = this@SearchUserActivity.adapter
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@SearchUserActivity)).apply {
                setPaddingStart(false)
                setPaddingEdgeSide(false)
            })
        }
        binding.etSearchUser.setOnEditorActionListener { v, action, event ->
            onSearchEditorAction(v, action, event)
        }
        viewModel.liveData.observe(this) {
            showContent()
            // This runs for both success and failure, so the load-more spinner always stops once a
            // result arrives.
            if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val bean = it.bean
                if (bean != null) {
                    adapter.apply {
                        // Results flagged isRefresh replace the list; any other result is
                        // appended.
                        if (it.isRefresh) clear()
                        addAll(bean.datas)
                    }
                    pushTime = bean.pushtime
                    page = bean.page
                    // A returned page of -1 ends paging: later load-more gestures send nothing
                    // until searchUsers clears the flag.
                    if (bean.page == -1) binding.refreshLayout.setNoMoreData(true)
                    if (adapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                }
                // The list is hidden whenever the adapter holds no rows, including when a
                // successful result carries a null bean.
                binding.listViewSearchUser.visibility =
                    if (adapter.allData.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // A first-page failure shows the failure state only when there is nothing to show;
                // existing rows stay and only a toast appears. A load-more failure also stops
                // further paging.
                if (it.isRefresh) {
                    if (adapter.allData.isEmpty()) onRefreshFailure(it.message)
                    else ToastUtil.show(it.message)
                } else {
                    ToastUtil.show(it.message)
                    binding.refreshLayout.setNoMoreData(true)
                }
            }
        }
        adapter.setOnItemChildClickListener { view, position -> onFollowItemChildClick(view, position) }
    }

    /**
     * Continues the current search, for example with page 3 and the pushtime that the previous
     * response returned; type 6 matches the first-page request in searchUsers.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.searchData(SearchBody().apply {
            page = this@SearchUserActivity.page
            pushtime = pushTime
            keyword = this@SearchUserActivity.keyword
            type = 6
        })
    }

    private fun focusSearchInput() {
        binding.etSearchUser.requestFocus()
        InputUtils.showKeyboard(binding.etSearchUser)
    }

    private fun onSearchEditorAction(v: TextView?, action: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Only the search action is consumed; other actions return false so default handling still
        // runs.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.etSearchUser.text.toString().trim()
            // Whitespace-only input trims to empty and only shows a toast, yet the action still
            // counts as handled.
            if (TextUtils.isEmpty(keyword)) ToastUtil.show("请输入搜索关键词")
            else {
                InputUtils.hideSoftKeyboard(binding.etSearchUser)
                searchUsers(keyword)
            }
            handled = true
        }
        return handled
    }

    private fun onFollowItemChildClick(view: View, position: Int) {
        val bean = adapter.allData[position] as ZhiKuSecondListBean
        if (R.id.tv_follow_view == view.id) {
            // Status 0 is flipped to 1 before the service runs, so the row redraws as followed at
            // once; the intent carries the user's id as memberCard.
            if (bean.userAccuracyData?.followStatus == 0) {
                bean.userAccuracyData?.followStatus = 1
                bean.userAccuracyData?.id?.let {
                    val data = Intent().apply {
                        putExtra("memberCard", it)
                        // 1：关注
                        putExtra("operation", 1)
                    }
                    UserFollowService.enqueue(this@SearchUserActivity, data)
                }
                adapter.notifyItemRangeChanged(position, 1)
            } else {
                // Any other status, including a missing userAccuracyData, opens the user center
                // with the id as memCard.
                RouteNavigator.getInstance().build("/user_center/ui/user_center")
                    .withString("memCard", bean.userAccuracyData?.id).navigation()
            }
        }
    }

    // 搜索用户
    private fun searchUsers(keyword: String) {
        showLoadingDialog()
        // Resets the cursor and the no-more-data flag, so a new keyword starts from page 1 even
        // after an earlier search ran out.
        page = 1
        pushTime = 0L
        binding.refreshLayout.setNoMoreData(false)
        viewModel.searchData(SearchBody().apply {
            page = this@SearchUserActivity.page
            pushtime = pushTime
            this.keyword = keyword
            type = 6
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (R.id.tv_cancel_search == v.id) finish()
    }

    override fun onRefreshEmpty() {
        // An empty first page shows the empty callback instead of the content.
        loadService?.showCallback(EmptyCallback::class.java)
    }
}
