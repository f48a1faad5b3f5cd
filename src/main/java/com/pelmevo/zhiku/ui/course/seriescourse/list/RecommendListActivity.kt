/*
 * Shows a recommended course list whose header and paged items come from SeriesCourseViewModel.
 * initEventAndData reads moreId, moduleId and position from the intent, loads the first page and
 * observes liveData. A refresh result fills the header and replaces the list, while load-more
 * results append to it. The loadMore value in each response becomes the cursor for the next
 * request. Collapsing the app bar fades the toolbar in as the header scrolls away.
 */
package com.pelmevo.zhiku.ui.course.seriescourse.list

import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityRecommendListBinding
import com.pelmevo.zhiku.ui.course.seriescourse.SeriesCourseViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs

import adapter.CourseListAdapter

/**
 * 推荐列表页
 */
@Route(path = "/zhi_ku/recommend_list", name = "推荐列表")
class RecommendListActivity :
    CommonExActivity<ActivityRecommendListBinding, SeriesCourseViewModel>() {
    private var moreId: String? = null
    private var moduleId: String? = null
    private var position: String? = null
    /**
     * Sent with every request but never advanced; apiQuest only resets it to "0".
     */
    private var startIndex = "0"
    /**
     * Paging token for the next request: reset to "1" on reload and taken from each non-empty
     * successful response; "-1", null or empty means no further pages.
     */
    private var loadMoreCursor: String? = "1"
    private val seriesAdapter by lazy { CourseListAdapter(this) }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Resetting both paging values first makes any reload start again from the first page.
     */
    override fun apiQuest(isInitLoad: Boolean) {
        super.apiQuest(isInitLoad)
        startIndex = "0"
        loadMoreCursor = "1"
        viewModel.getSeriesCourseData(moreId, moduleId, startIndex, loadMoreCursor)
    }

    /**
     * Runs only on refresh results; a null bean leaves the header and list setup untouched.
     */
    private fun bindSeriesInfo(info: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        info ?: return
        binding.listViewSeriesCourse.let {
            it.layoutManager = MyGridLayoutManager(this, info.columnNumber)
            it.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
            it.adapter = seriesAdapter
        }
        // A non-null position from the intent picks a bundled header image for "0" to "5" and
        // ignores the server image; any other non-null value leaves the image as it was.
        if (position != null) {
            when (position) {
                "0" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.zhiku_recommend_top_2)
                }
                "5" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.zhiku_recommend_top_6)
                }
                "1" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.zhiku_recommend_top_1)
                }
                "2" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.icon_series_course_top_bg)
                }
                "3" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.zhiku_recommend_top_4)
                }
                "4" -> {
                    binding.imageTopBg.setImageResource(R.mipmap.zhiku_recommend_top_5)
                }
            }
        } else {
            Glide.with(this).load(info.imgUrl).into(binding.imageTopBg)
        }
        binding.tvCourseTitle.text = info.title
        binding.tvCourseDesc.text = info.desc
        binding.tvCourseDesc.visibility = if (info.desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The tag shows for any non-zero onlyvip, but only 1, 2 and 3 set an image here.
        binding.imageVipTag.visibility = if (info.onlyvip != 0) View.VISIBLE else View.GONE
        when (info.onlyvip) {
            1 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_exclusive)
            2 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_20per_off)
            3 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_free)
        }
        info.title?.let {
            binding.mTopBar.setTitle(it)
        }
    }

    override fun initEventAndData() {
        moreId = intent.getStringExtra("moreId")
        moduleId = intent.getStringExtra("moduleId")
        position = intent.getStringExtra("position")
        apiQuest(true)
        // Every result first leaves the loading state, whether it succeeded or not.
        viewModel.liveData.observe(this, Observer {
            showContent()
            if (it.isSuccess) {
                if (it.isRefresh) {
                    bindSeriesInfo(it.bean)
                    // Clearing after binding the header means a refresh replaces the old items
                    // instead of appending to them.
                    seriesAdapter.clear()
                }
                seriesAdapter.addAll(it.bean?.datas)
                // The check runs after addAll, so it means no items at all across pages, not just
                // an empty last page.
                if (seriesAdapter.allData.isEmpty()) {
                    onRefreshEmpty()
                    seriesAdapter.setNoMore(0)
                } else {
                    loadMoreCursor = it.bean?.loadMore
                    if (loadMoreCursor == "-1" || loadMoreCursor.isNullOrEmpty()) {
                        seriesAdapter.setNoMore(R.layout.view_nomore)
                        seriesAdapter.stopMore()
                    }
                }
            } else {
                // A failed first load shows the failure page, while a failed load-more keeps the
                // list and only shows a toast.
                if (it.isRefresh) {
                    onRefreshFailure(it.message)
                } else {
                    ToastUtil.show(it.message)
                    seriesAdapter.setNoMore(0)
                }
            }
        })
        // Reaching the footer requests the next page with the current cursor.
        seriesAdapter.setMore(R.layout.view_more) { requestNextPage() }
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Skips repeated callbacks for an unchanged offset.
                if (lastOffset == verticalOffset) return
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                binding.toolBar.visibility = View.GONE
                // 避免除以零
                if (totalScrollRange == 0) return
                // Fraction of the scroll range already collapsed, cut to two decimals: offset -150
                // in a range of 300 gives 0.50, and -100 gives 0.33.
                val alpha = BigDecimal(abs(verticalOffset))
                    .divide(
                        BigDecimal(totalScrollRange),
                        2, RoundingMode.DOWN
                    )
                binding.toolBar.alpha = alpha.toFloat()
                // At 0.00, when the bar is fully expanded, the toolbar is hidden rather than drawn
                // transparent.
                binding.toolBar.visibility = if (alpha.toFloat() == 0.0f) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Reuses the cursor saved from the last successful response.
     */
    private fun requestNextPage() {
        viewModel.getSeriesCourseData(moreId, moduleId, startIndex, loadMoreCursor)
    }
}
