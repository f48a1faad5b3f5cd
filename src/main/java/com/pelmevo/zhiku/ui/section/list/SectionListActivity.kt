/*
 * Shows one module's items in a refreshable, paged list. Intent extras pick the section, module
 * and title, and moduleType picks the row decoration. The single pageKey cursor is shared by
 * refresh, apiQuest, the adapter's load-more listener and the liveData observer. Requests go
 * through SectionListViewModel.getData, and the observer both renders each result and stores the
 * next cursor. Tapping a follow button marks the row followed locally and queues
 * UserFollowService.
 */
package com.pelmevo.zhiku.ui.section.list

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.Utils
import com.common.refreshviewlib.inter.OnMoreListener
import com.common.refreshviewlib.item.DividerViewItemLine
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivitySectionListBinding
import adapter.CourseListAdapter

/**
 * 专区-模块列表
 */
@Route(path = "/zhi_ku/theme/module_list")
class SectionListActivity : CommonExActivity<ActivitySectionListBinding, SectionListViewModel>() {

    /**
     * Each id defaults to -1 when its extra is absent and is passed unchanged to the view model,
     * where moduleType -1 takes the general module path.
     */
    private var sectionId: Int = -1
    private var moduleType: Int = -1
    private var moduleId: Int = -1
    private var moduleName: String = ""
    /**
     * "1" asks for the first page and makes the next successful result clear the list. "-1" comes
     * back when nothing is left. Any other value is sent as-is for the next page.
     */
    private var pageKey: String = "1"

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        sectionId = intent.getIntExtra("sectionId", -1)
        moduleType = intent.getIntExtra("moduleType", -1)
        moduleId = intent.getIntExtra("moduleId", -1)
        moduleName = intent.getStringExtra("moduleName") ?: "专区模块列表"
        binding.topBar.setTitle(moduleName)

        // Paging comes from the adapter's more footer, so the layout only handles pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to "1" makes the observer drop stale rows before adding the fresh page.
            pageKey = "1"
            viewModel.getData(sectionId, moduleType, moduleId, pageKey, 10)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SectionListActivity)
            adapter = itemAdapter
            // -101, -1 and 99 get a half-dp divider inset 15dp on each side, 2 gets per-view-type
            // offsets, and 3 and 4 get 15dp spacing. Any other type gets no decoration.
            when (moduleType) {
                -101, -1, 99 -> {
                    addItemDecoration(
                        DividerViewItemLine(
                            ContextCompat.getColor(this@SectionListActivity, R.color.color_line),
                            Utils.dip2px(0.5f, this@SectionListActivity),
                            Utils.dip2px(15f, this@SectionListActivity),
                            Utils.dip2px(15f, this@SectionListActivity)
                        )
                    )
                }
                2 -> {
                    addItemDecoration(
                        ItemOffsetDecoration(
                            Utils.dip2px(15f, this@SectionListActivity),
                            Utils.dip2px(15f, this@SectionListActivity)
                        )
                    )
                }
                3, 4 -> {
                    addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@SectionListActivity)))
                }
            }
        }
        // Asks for the first page; apiQuest itself resets pageKey to "1".
        apiQuest(true)
        viewModel.run {
            liveData.observe(this@SectionListActivity, Observer {
                showContent()
                // The refresh spinner is stopped on failure as well as on success.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (it.isSuccess) {
                    // For example, a refresh sends "1", so the list is cleared and refilled. A
                    // load-more that sends "2" appends instead.
                    if ("1" == pageKey) {
                        itemAdapter.clear()
                    }
                    itemAdapter.addAll(it.bean?.datas)
                    if (itemAdapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                    // A null bean or loadMore falls back to "1", so the next request is treated as
                    // a first page and clears the list.
                    pageKey = it.bean?.loadMore ?: "1"
                    if ("-1" == pageKey) {
                        itemAdapter.stopMore()
                    }
                } else {
                    // On failure, rows already loaded stay visible. The failure page appears only
                    // when the list is empty, and the footer is paused so it can be retried.
                    if (itemAdapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    }
                    itemAdapter.pauseMore()
                }
                // Hides the list whenever it holds no rows, after success or failure alike.
                binding.recyclerView.visibility = if (itemAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
            })
        }
    }

    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        pageKey = "1"
        viewModel.getData(sectionId, moduleType, moduleId, pageKey, 10)
    }

    /**
     * Built lazily on first access, which happens when the RecyclerView adapter is assigned.
     */
    private val itemAdapter by lazy {
        CourseListAdapter(this).also {
            it.setNoMore(R.layout.view_nomore)
            // Both tapping and scrolling the more footer into view request the page that pageKey
            // currently names.
            it.setMore(R.layout.view_more, object : OnMoreListener {
                override fun onMoreClick() {
                    viewModel.getData(sectionId, moduleType, moduleId, pageKey, 10)
                }

                override fun onMoreShow() {
                    viewModel.getData(sectionId, moduleType, moduleId, pageKey, 10)
                }
            })
            // followStatus changes only from 0 to 1, and other values are kept. The service runs
            // only when the user id is non-null, with it as memberCard and operation 1. The row is
            // redrawn whenever userAccuracyData exists.
            it.setOnItemChildClickListener { v, position ->
                if (v.id == R.id.tv_follow_view) {
                    val item = it.allData[position] as ZhiKuSecondListBean
                    item.userAccuracyData?.let { data ->
                        if (data.followStatus == 0) {
                            data.followStatus = 1
                        }
                        data.id?.let {
                            val intent = Intent()
                            intent.putExtra("memberCard", it)
                            intent.putExtra("operation", 1)
                            UserFollowService.enqueue(this@SectionListActivity, intent)
                        }
                        it.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Only rows of view type 1030 get offsets: horizontal on the left and right, vertical on top,
     * and nothing below. For example, 15dp and 15dp give each such row a 15dp inset on three
     * sides. All other rows get zero.
     */
    class ItemOffsetDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no layout manager this is null and falls to the zero-offset branch.
            val viewType = parent.layoutManager?.getItemViewType(view)

            parent.getChildAdapterPosition(view)
            when (viewType) {
                1030 -> {
                    outRect.set(
                        horizontalSpacing, verticalSpacing, horizontalSpacing, 0
                    )
                }

                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }
}
