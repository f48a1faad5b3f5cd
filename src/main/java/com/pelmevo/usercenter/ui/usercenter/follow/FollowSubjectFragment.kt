package com.pelmevo.usercenter.ui.usercenter.follow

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
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding

/** The zones a user follows, page by page: picture, name and summary. */
class FollowSubjectFragment : BaseVmFragment<ActivityCommonListBinding, FollowViewModel>() {

    private val adapter by lazy { SubjectAdapter(requireContext()) }
    private var memCard = ""
    private var page = 1

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        memCard = arguments?.getString(MEM_CARD) ?: ""
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { viewModel.loadMoreFollowSubject(page + 1, PAGE_SIZE, memCard) }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter.clear()
                    page = 1
                } else {
                    page++
                }
                it.bean?.subjectList?.let { list -> adapter.addAll(list) }
                if (it.bean?.hasMore != true) adapter.stopMore()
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
        viewModel.getFollowSubject(1, PAGE_SIZE, memCard)
    }

    private class SubjectAdapter(context: Context) : RecyclerArrayAdapter<ThemeBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ThemeBean>(parent) {
                override fun setData(data: ThemeBean) {
                    show(data.title, data.summary, data.litPic)
                }
            }
    }

    companion object {
        private const val MEM_CARD = "memCard"
        private const val PAGE_SIZE = 20

        fun newInstance(memCard: String?): FollowSubjectFragment = FollowSubjectFragment().apply {
            arguments = Bundle().apply { putString(MEM_CARD, memCard) }
        }
    }
}
