package com.pelmevo.usercenter.ui.usercenter.integral.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.user.IntegralDetailsListDataBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.pelmevo.usercenter.databinding.ItemIntegralDetailsBinding
import router.openLink

/**
 * One tab of the points details (the "type" argument): the point changes of that kind, newest
 * first, paged by the time of the last row; a row's button opens its link.
 */
class IntegralDetailsFragment : BaseVmFragment<ActivityCommonListBinding, IntegralDetailsViewModel>() {

    private val adapter by lazy { DetailsAdapter(requireContext()) }
    private var type = 0
    private var lastTime = 0L

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        type = arguments?.getInt(TYPE) ?: 0
        binding.root.findViewById<View>(R.id.top_bar)?.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { viewModel.getIntegralDetailsList(lastTime, type) }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) adapter.clear()
                val page = it.bean?.list
                page?.datas?.let { list -> adapter.addAll(list) }
                lastTime = page?.lastTime ?: lastTime
                if (page?.datas.isNullOrEmpty() || page?.loadMore == "-1") adapter.stopMore()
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
        lastTime = 0L
        viewModel.getIntegralDetailsList(lastTime, type)
    }

    private class DetailsAdapter(context: Context) : RecyclerArrayAdapter<IntegralDetailsListDataBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            DetailHolder(ItemIntegralDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private class DetailHolder(private val binding: ItemIntegralDetailsBinding) :
        BaseViewHolder<IntegralDetailsListDataBean>(binding.root) {
        override fun setData(data: IntegralDetailsListDataBean) {
            binding.imageGoodsCover.setImageURI(data.icon)
            binding.tvIntegralDetailsTitle.text = data.title
            binding.tvIntegralDetailsAbstract.text = data.date
            binding.tvIntegralDetailNumber.text = data.scoreChange
            val link = data.url
            if (data.buttonTitle.isNullOrEmpty() || link.isNullOrEmpty()) {
                binding.tvIntegralGoodsAction.visibility = View.GONE
            } else {
                binding.tvIntegralGoodsAction.visibility = View.VISIBLE
                binding.tvIntegralGoodsAction.text = data.buttonTitle
                binding.tvIntegralGoodsAction.setOnClickListener { link.openLink(where = it.context as Activity) }
            }
        }
    }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: Int): IntegralDetailsFragment = IntegralDetailsFragment().apply {
            arguments = Bundle().apply { putInt(TYPE, type) }
        }
    }
}
