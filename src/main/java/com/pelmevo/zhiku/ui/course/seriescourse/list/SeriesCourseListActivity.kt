/*
 * Shows a paged course list with a header, fed by the SeriesCourseViewModel. initEventAndData
 * reads the ids from the intent and requests the first page. It then observes the view model's
 * LiveData: a refresh result binds the header and replaces the list, while a later result is
 * appended. The server's loadMore value becomes the next page requested by the adapter's load-more
 * footer. An app bar offset listener fades the toolbar in as the header collapses.
 */
package com.pelmevo.zhiku.ui.course.seriescourse.list

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivitySeriesCourseListBinding
import com.pelmevo.zhiku.ui.course.seriescourse.SeriesCourseViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs

import adapter.CourseListAdapter

@Route(path = "/zhi_ku/series_list", name = "推荐列表")
class SeriesCourseListActivity:CommonExActivity<ActivitySeriesCourseListBinding, SeriesCourseViewModel>() {
    private var moreId:String?=null
    private var moduleId:String?=null
    private var position:String?=null
    /**
     * Both paging values go with every request; apiQuest resets them, and nextPage is then
     * replaced by each response's loadMore.
     */
    private var pageIndex:String?="0"
    private var nextPage:String?="1"
    private val seriesAdapter : Lazy<CourseListAdapter> = lazy { CourseListAdapter(this) }

    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        // A refresh restarts paging so the first page is fetched again, whatever was loaded
        // before.
        pageIndex="0"
        nextPage="1"
        viewModel.getSeriesCourseData(moreId, moduleId, pageIndex, nextPage)
    }

    override fun initEventAndData() {
        moreId = intent.getStringExtra("moreId")
        moduleId = intent.getStringExtra("moduleId")
        position = intent.getStringExtra("position")
        apiQuest(true)
        viewModel.liveData.observe(this) {
            // 处理 LiveData 更新的事件
            val dataBean = it as LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>
            showContent()
            if (dataBean.isSuccess){
                // Only a refresh result rebuilds the header and clears old rows; load-more results
                // skip straight to appending.
                if (dataBean.isRefresh) {
                    bindHeader(dataBean.bean)
                    adapter.clear()
                }
                adapter.addAll(dataBean.bean?.datas)
                // An empty adapter after appending means no rows at all, so the empty state is
                // shown instead of a footer.
                if (adapter.allData.isEmpty()) {
                    onRefreshEmpty()
                    adapter.setNoMore(0)
                } else {
                    nextPage = dataBean.bean?.loadMore
                    // A loadMore of "-1", null or empty marks the last page: the no-more footer is
                    // shown and further loading stops.
                    if (nextPage.equals("-1") || nextPage.isNullOrEmpty()) {
                        adapter.setNoMore(R.layout.view_nomore)
                        adapter.stopMore()
                    }
                }
            }else{
                // A failed refresh replaces the page with the failure view, but a failed load-more
                // only toasts and keeps the rows already shown.
                if (dataBean.isRefresh) {
                    onRefreshFailure(dataBean.message)
                }else{
                    ToastUtil.show(dataBean.message)
                    adapter.setNoMore(0)
                }
            }
        }
        // The footer calls loadMoreData, which sends the nextPage stored from the last response.
        adapter.setMore(R.layout.view_more) { loadMoreData()}
        //设置toolbar内容动画
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // AppBarLayout滑动时回调，verticalOffset是折叠的高度（负数）
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                // 获取最大的滚动范围
                val scrollRange: Int = binding.appBarLayout.totalScrollRange
                // The toolbar is hidden before the range check, so with a zero scroll range it
                // stays hidden.
                binding.toolBar.isVisible=false
                if (scrollRange == 0) {
                    return
                }
                // 设置toolbar的显示透明度，由透明到高度减小不显示覆盖
                val alpha = BigDecimal(abs(verticalOffset)).divide(BigDecimal(scrollRange), 2, RoundingMode.DOWN) // 向下取整
                binding.toolBar.alpha = alpha.toFloat()
                binding.toolBar.isVisible=alpha.toFloat()!=0f
            }
        })
    }

    private val adapter: CourseListAdapter
        get() = seriesAdapter.value
    private fun bindHeader(dataBean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        dataBean?.apply {
            // The list gets its layout manager, column count from the response, spacing and
            // adapter only here, on a successful refresh.
            binding.listViewSeriesCourse.layoutManager=MyGridLayoutManager(this@SeriesCourseListActivity, columnNumber)
            binding.listViewSeriesCourse.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f,this@SeriesCourseListActivity)))
            binding.listViewSeriesCourse.adapter=adapter
            // A position of "0" to "5" picks a local ranking banner, and any other non-null value
            // leaves the image unchanged. A null position loads imgUrl with Glide.
            val topPosition = this@SeriesCourseListActivity.position
            if (topPosition != null) {
                when(topPosition) {
                    "0" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_1_1)
                    "1" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_2_1)
                    "2" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_3_1)
                    "3" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_4_1)
                    "4" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_5_1)
                    "5" -> binding.imageTopBg.setImageResource(R.mipmap.zhiku_rank_top_6_1)
                }
            } else {
                Glide.with(this@SeriesCourseListActivity).load(imgUrl).into(binding.imageTopBg)
            }
            binding.tvCourseTitle.text=title
            binding.tvCourseDesc.text=desc
            binding.tvCourseDesc.isGone=desc.isNullOrEmpty()
            // vip标记
            binding.imageVipTag.isVisible = onlyvip != 0
            when(onlyvip){
                1 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_exclusive)
                2 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_20per_off)
                3 -> binding.imageVipTag.setImageResource(R.mipmap.icon_vip_free)
            }
            title?.let { binding.mTopBar.setTitle(it) }
        }
    }
    private fun loadMoreData() {
        //获取更多数据
        viewModel.getSeriesCourseData(moreId, moduleId,pageIndex,nextPage)
    }
    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
