package com.pelmevo.usercenter.ui.usercenter.fragment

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
 * One content tab of a user centre: what the user [memCard] published of one kind (the "type"
 * argument: 1 articles, 3 documents, 5 lives, 6 courses, 10 solutions), page by page, pull to
 * refresh; a row opens its content.
 */
class UserContentFragment : BaseVmFragment<ActivityCommonListBinding, UserContentViewModel>() {

    private val adapter by lazy { ContentAdapter(requireContext()) }
    private var type = 1
    private var memCard = ""
    private var refreshId = "0"
    private var loadMoreId = ""

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        type = arguments?.getInt(TYPE) ?: 1
        memCard = arguments?.getString(MEM_CARD) ?: ""
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        if (type != SOLUTIONS) {
            adapter.setNoMore(R.layout.view_nomore)
            adapter.setMore(R.layout.view_more) { viewModel.getContentData(type, refreshId, loadMoreId, memCard) }
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it.apiType == 2) {
                if (!it.isSuccess) ToastUtil.show(it.message)
                return@observe
            }
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) adapter.clear()
                it.bean?.datas?.let { list -> adapter.addAll(list) }
                refreshId = it.bean?.refresh ?: refreshId
                loadMoreId = it.bean?.loadMore ?: "-1"
                if (type == SOLUTIONS || loadMoreId == "-1" || it.bean?.datas.isNullOrEmpty()) adapter.stopMore()
                if (adapter.count == 0) onRefreshEmpty()
            } else if (adapter.count == 0) {
                onRefreshFailure(it.message)
            } else {
                ToastUtil.show(it.message)
                if (!it.isRefresh) adapter.stopMore()
            }
        }
        showLoading()
        loadFirstPage()
    }

    override fun reload() {
        super.reload()
        loadFirstPage()
    }

    private fun loadFirstPage() {
        refreshId = "0"
        loadMoreId = ""
        if (type == SOLUTIONS) {
            viewModel.getMemberSolutions(type.toString(), memCard)
        } else {
            viewModel.getContentData(type, refreshId, loadMoreId, memCard)
        }
    }

    /** A piece of content: its picture, title and summary from whichever kind it carries. */
    private class ContentAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ZhiKuSecondListBean>(parent) {
                override fun setData(data: ZhiKuSecondListBean) {
                    val news = data.newsData
                    val course = data.courseData
                    val doc = data.docData
                    val solution = data.solutionData
                    show(
                        news?.title ?: course?.courseName ?: doc?.name ?: solution?.title ?: data.title,
                        news?.summary ?: course?.lessonText ?: doc?.desc ?: solution?.summary ?: data.desc,
                        news?.image ?: course?.imgurl ?: doc?.imageUrl ?: solution?.cover ?: data.imgUrl
                    )
                    val link = news?.routerUrl ?: news?.url ?: course?.url ?: doc?.action ?: data.url
                    itemView.setOnClickListener { if (!link.isNullOrEmpty()) ActionHelper.handleAction(link, it.context) }
                }
            }
    }

    companion object {
        private const val TYPE = "type"
        private const val MEM_CARD = "memCard"
        private const val SOLUTIONS = 10

        fun newInstance(type: Int, memCard: String?): UserContentFragment = UserContentFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
                putString(MEM_CARD, memCard)
            }
        }
    }
}
