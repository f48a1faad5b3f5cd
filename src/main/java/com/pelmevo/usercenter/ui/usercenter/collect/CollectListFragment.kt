package com.pelmevo.usercenter.ui.usercenter.collect

import action.ActionHelper
import adapter.ListRowHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding

/**
 * One tab of "my collection": the collected lives, courses, e-books, documents, articles or
 * solutions ([KIND_LIVE] ...), page by page, pull to refresh; a row opens what was collected.
 */
class CollectListFragment : BaseVmFragment<ActivityCommonListBinding, CollectViewModel>() {

    private val adapter by lazy { CollectAdapter(requireContext()) }
    private var kind = KIND_COURSE
    private var page = 1L
    private var loadMore = ""

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        kind = arguments?.getInt(KIND) ?: KIND_COURSE
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load(false) }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { load(true) }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) adapter.clear()
                it.bean?.datas?.let { list -> adapter.addAll(list) }
                loadMore = it.bean?.loadMore ?: "-1"
                if (loadMore == "-1" || it.bean?.datas.isNullOrEmpty()) adapter.stopMore()
                if (adapter.count == 0) onRefreshEmpty()
            } else if (adapter.count == 0) {
                onRefreshFailure(it.message)
            } else {
                ToastUtil.show(it.message)
                if (!it.isRefresh) adapter.stopMore()
            }
        }
        showLoading()
        load(false)
    }

    override fun reload() {
        super.reload()
        load(false)
    }

    private fun load(more: Boolean) {
        page = if (more) page + 1 else 1
        if (!more) loadMore = ""
        when (kind) {
            KIND_LIVE, KIND_COURSE ->
                if (more) viewModel.loadMoreCourseCollect(page, kind) else viewModel.getCourseCollect(page, kind)
            KIND_EBOOK ->
                if (more) viewModel.loadMoreEbookCollect(page.toString(), null, null) else viewModel.getEbookCollect(page.toString(), null, null)
            KIND_DOC -> if (more) viewModel.loadMoreDocCollect(null, page) else viewModel.getDocCollect(null, page)
            KIND_NEWS -> if (more) viewModel.loadMoreNewsCollect(null, page) else viewModel.getNewsCollect(null, page)
            else -> viewModel.getSolutions(if (more) loadMore else "")
        }
    }

    private class CollectAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ZhiKuSecondListBean>(parent) {
                override fun setData(data: ZhiKuSecondListBean) {
                    val course = data.courseData ?: data.course
                    val ebook = data.ebookData
                    val doc = data.docData
                    val news = data.newsData
                    val solution = data.solutionData
                    show(
                        course?.courseName ?: ebook?.title ?: doc?.name ?: news?.title ?: solution?.title ?: data.title,
                        course?.lessonText ?: ebook?.author ?: doc?.desc ?: news?.summary ?: solution?.summary ?: data.desc,
                        course?.imgurl ?: ebook?.imgurl ?: doc?.imageUrl ?: news?.image ?: solution?.cover ?: data.imgUrl
                    )
                    val link = course?.url ?: doc?.action ?: news?.routerUrl ?: news?.url ?: data.url
                    itemView.setOnClickListener { if (!link.isNullOrEmpty()) ActionHelper.handleAction(link, it.context) }
                }
            }
    }

    companion object {
        private const val KIND = "kind"
        /** The course-collect types the server takes: 0 courses, 1 lives. */
        const val KIND_COURSE = 0
        const val KIND_LIVE = 1
        const val KIND_EBOOK = 2
        const val KIND_DOC = 3
        const val KIND_NEWS = 4
        const val KIND_SOLUTION = 5

        fun newInstance(kind: Int): CollectListFragment = CollectListFragment().apply {
            arguments = Bundle().apply { putInt(KIND, kind) }
        }
    }
}
