/*
 * Shows theme areas grouped by category, with a category list and a theme list both filled from
 * one ViewModel LiveData. Responses with apiType 0 are read as the category list: the first
 * category is selected and its themes are requested, and every other apiType is handled as a theme
 * page by handleThemeList. classId and loadMoreId are the shared state, and each request sends the
 * current category and a page cursor. Follow toggles go out to ThemeFollowService, and
 * ThemeFollowEvent updates a matching row.
 */
package com.pelmevo.news.theme

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.common.common.bean.news.ThemeListBean
import com.pelmevo.common.common.bean.news.ThemeTypeBean
import com.pelmevo.common.common.service.ThemeFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityThemeListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import adapter.ThemeTypeAdapter
import adapter.ThemeListAdapter
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.ThemeFollowEvent
import router.RouteNavigator

/**
 * 专区列表页面
 */
@Route(path = "/news/theme/list", name = "专区列表")
class ThemeListActivity :
    CommonActivity<ActivityThemeListBinding, ThemeListViewModel>(),
    OnRefreshListener {

    /**
     * Stays -1 until the intent supplies a value. It is replaced by the first category's id once
     * categories arrive, or by the id of a tapped category.
     */
    private var classId /*分类ID*/ = -1
    /**
     * Page cursor sent with each theme request. It is set back to "1" for a fresh first page and
     * taken from each response's loadMore value in handleThemeList.
     */
    private var loadMoreId /*获取下一页数据ID*/: String? = "1"
    private val themeTypeAdapter by lazy { ThemeTypeAdapter(this) }
    private val themeListAdapter by lazy {
        ThemeListAdapter(this).apply {
            setOnItemChildClickListener { view, position ->
                when (view.id) {
                    R.id.tv_follow_view -> {
                        // A logged-in tap sends operation 1 to follow or 0 to unfollow, based on
                        // the current isGuanzhu. It then flips the flag and redraws the row at
                        // once, without waiting for the service. A guest is sent to the login
                        // route instead.
                        if (UserManager.holder.getInstance().isLogin()) {
                            (allData[position] as ThemeBean?)?.also {
                                val intent = Intent()
                                intent.putExtra("sectionId", it.id)
                                intent.putExtra("operation", if (!it.isGuanzhu) 1 else 0)
                                ThemeFollowService.enqueue(this@ThemeListActivity, intent)
                                it.isGuanzhu = !it.isGuanzhu
                                notifyItemChanged(position)
                            }
                        } else {
                            // 跳转到登录
                            RouteNavigator.getInstance().build("/user_center/ui/login_fast")
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    override fun getViewModel(): ThemeListViewModel {
        return setViewModel(ThemeListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_list
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun loadData() {
        super.loadData()
        // Every full reload starts from the first page, so the cursor is reset before the request.
        loadMoreId = "1"
        viewModel.getThemeList(classId, "id", "1", 10)
    }

    override fun initEventAndData() {
        classId = intent.getIntExtra("classId", -1)
        binding.refreshLayout.setOnRefreshListener(this)
        // Paging comes from the adapter's more footer set up in handleThemeList, not from the
        // refresh layout.
        binding.refreshLayout.setEnableLoadMore(false) // 禁用加载更多
        binding.listViewThemeClass.layoutManager = MyLinearLayoutManager(this)
        binding.listViewThemeClass.adapter = themeTypeAdapter
        binding.listViewTheme.layoutManager = MyLinearLayoutManager(this)
        binding.listViewTheme.adapter = themeListAdapter
        loadData()
        viewModel.liveData.observe(this) {
            // Every response, success or failure, first swaps the loading view for the content.
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    themeTypeAdapter.clear()
                    if (it.bean?.typeList.isNullOrEmpty()) {
                        this.onRefreshEmpty()
                    } else {
                        // Only the first category is marked selected, and its themes are requested
                        // with the current cursor.
                        it.bean?.typeList?.get(0)?.also {
                            it.isSelect = true
                            showLoadingDialog()
                            classId = it.id
                            viewModel.getThemeList(classId, "id", loadMoreId, 10)
                        }
                        themeTypeAdapter.addAll(it.bean?.typeList)
                    }
                } else {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    handleThemeList(it)
                }
            } else {
                if (it.apiType == 0) {
                    // If a category request fails while no categories are shown, the failure page
                    // appears. If categories are already shown, only a toast appears.
                    if (themeTypeAdapter.allData.isEmpty()) {
                        this.onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }
                } else {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    // This check looks at the category adapter. With no categories, the empty
                    // label replaces the theme list; otherwise the message is toasted.
                    if (themeTypeAdapter.allData.isEmpty()) {
                        binding.tvEmptyList.visibility = View.VISIBLE
                        binding.listViewTheme.visibility = View.GONE
                    } else {
                        ToastUtil.show(it.message)
                    }
                }
            }
        }
        themeTypeAdapter.setOnItemClickListener {
            onThemeTypeClick(it)
        }
        themeListAdapter.setOnItemClickListener {
            onThemeClick(it)
        }
    }

    /**
     * 分类点击事件
     *
     * @param position
     */
    private fun onThemeTypeClick(position: Int) {
        // Fast repeated taps and a tap on the category already shown are ignored, so no duplicate
        // request is sent.
        if (ButtonUtils.isFastDoubleClick()) return
        val data = themeTypeAdapter.allData[position] as ThemeTypeBean
        if (classId == data.id) {
            return
        }
        // 更新分类状态
        themeTypeAdapter.allData.forEachIndexed { index, any ->
            (any as ThemeTypeBean).isSelect = index == position
        }
        // All rows are redrawn because both the old and the new selected rows change.
        themeTypeAdapter.notifyItemRangeChanged(0, themeTypeAdapter.count)
        showLoadingDialog()
        // A new category always starts from its first page.
        loadMoreId = "1"
        classId = data.id
        viewModel.getThemeList(classId, "id", loadMoreId, 10)
    }

    private fun onThemeClick(position: Int) {
        if (ButtonUtils.isFastDoubleClick()) return
        val data = themeListAdapter.allData[position] as ThemeBean
        // 跳转到专区详情
        RouteNavigator.getInstance().build("/zhi_ku/theme/details")
            .withInt("themeId", data.id)
            .navigation()
    }

    /**
     * 处理专区列表
     *
     * @param liveDataBean
     */
    private fun handleThemeList(liveDataBean: LiveDataBean<ThemeListBean>) {
        // The response's loadMore becomes the next cursor. isRefresh is true for first-page
        // results, so those replace the list, while load-more results are appended.
        loadMoreId = liveDataBean.bean?.loadMore
        if (liveDataBean.isRefresh) {
            themeListAdapter.clear()
        }
        themeListAdapter.addAll(liveDataBean.bean?.themeList)
        binding.tvEmptyList.visibility =
            if (themeListAdapter.allData.isEmpty()) View.VISIBLE else View.GONE
        // Pull-to-refresh stays off while the list is empty.
        binding.refreshLayout.setEnableRefresh(themeListAdapter.allData.isNotEmpty())
        binding.listViewTheme.visibility =
            if (themeListAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
        if (themeListAdapter.allData.isNotEmpty()) {
            // A "-1" cursor ends paging with the no-more footer. Otherwise, fewer than 10 items in
            // the whole list also ends it, as with a first page of 7 items. With 10 or more items,
            // the more footer calls reloadThemes for the next page.
            if (loadMoreId == "-1") {
                themeListAdapter.setNoMore(R.layout.view_nomore)
                themeListAdapter.stopMore()
            } else {
                if (themeListAdapter.count < 10) {
                    themeListAdapter.setNoMore(R.layout.view_nomore)
                    themeListAdapter.stopMore()
                } else {
                    themeListAdapter.setMore(R.layout.view_more) {
                        reloadThemes()
                    }
                }
            }
        }
    }

    /**
     * Fetches the next 10 themes of the current category, using the cursor saved from the last
     * response.
     */
    private fun reloadThemes() {
        viewModel.getThemeList(
            classId,
            "id", loadMoreId, 10
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the current category from its first page.
        loadMoreId = "1"
        viewModel.getThemeList(classId, "id", loadMoreId, 10)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThemeFollowEvent(event: ThemeFollowEvent) {
        // If the theme is in the list, its follow flag is set from the event, only that row is
        // redrawn and the function returns. Otherwise the current category is reloaded from its
        // first page.
        themeListAdapter.allData?.firstOrNull {
            it.id == event.getThemeId()
        }?.also {
            themeListAdapter.allData.indexOf(it).takeIf { it >= 0 }?.also { index ->
                it.isGuanzhu = event.isFollow()
                themeListAdapter.notifyItemChanged(index)
                return
            }
        }

        loadMoreId = "1"
        viewModel.getThemeList(classId, "id", loadMoreId, 10)
    }
}
