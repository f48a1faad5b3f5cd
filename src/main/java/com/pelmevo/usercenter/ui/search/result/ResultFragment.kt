package com.pelmevo.usercenter.ui.search.result

import action.ActionHelper
import adapter.ListRowHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.request_body.SearchBody
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.pelmevo.usercenter.ui.search.SearchViewModel
import event.CoursePermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The search results: the keyword the search screen holds (its liveDataSearch), of the kind the
 * screen was opened for (its "type" extra), page by page; a later search on the same screen
 * (CoursePermission) starts again from the first page. A row opens what it found.
 */
class ResultFragment : BaseVmFragment<ActivityCommonListBinding, SearchListViewModel>() {

    private val adapter by lazy { ResultAdapter(requireContext()) }
    private var keyword: String? = null
    private var page = 1

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { search(1) }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { search(page + 1) }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) adapter.clear()
                it.bean?.datas?.let { list -> adapter.addAll(list) }
                if (it.bean?.datas.isNullOrEmpty()) adapter.stopMore()
                if (adapter.count == 0) onRefreshEmpty()
            } else if (adapter.count == 0) {
                onRefreshFailure(it.message)
            } else {
                ToastUtil.show(it.message)
                if (!it.isRefresh) adapter.stopMore()
            }
        }
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java).liveDataSearch.observe(viewLifecycleOwner) {
            keyword = it
            showLoading()
            search(1)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchAgain(event: CoursePermission) {
        search(1)
    }

    override fun reload() {
        super.reload()
        search(1)
    }

    private fun search(page: Int) {
        if (keyword.isNullOrEmpty()) return
        this.page = page
        viewModel.searchData(SearchBody().apply {
            keyword = this@ResultFragment.keyword
            this.page = page
            type = requireActivity().intent.getIntExtra("type", 0)
        })
    }

    private class ResultAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ZhiKuSecondListBean>(parent) {
                override fun setData(data: ZhiKuSecondListBean) {
                    val news = data.newsData
                    val course = data.courseData ?: data.course
                    val doc = data.docData
                    val ebook = data.ebookData
                    val user = data.userAccuracyData
                    show(
                        news?.title ?: course?.courseName ?: doc?.name ?: ebook?.title ?: user?.nickname ?: data.title,
                        news?.summary ?: course?.lessonText ?: doc?.desc ?: ebook?.author ?: user?.summary ?: data.desc,
                        news?.image ?: course?.imgurl ?: doc?.imageUrl ?: ebook?.imgurl ?: user?.photo ?: data.imgUrl
                    )
                    val link = news?.routerUrl ?: news?.url ?: course?.url ?: doc?.action ?: data.url
                    itemView.setOnClickListener { if (!link.isNullOrEmpty()) ActionHelper.handleAction(link, it.context) }
                }
            }
    }

    companion object {
        fun newInstance(): ResultFragment = ResultFragment()
    }
}
