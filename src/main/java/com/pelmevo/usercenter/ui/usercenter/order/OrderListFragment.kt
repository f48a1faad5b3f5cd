package com.pelmevo.usercenter.ui.usercenter.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.user.OrderListBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.pelmevo.usercenter.databinding.ItemOrderListLayoutBinding
import com.pelmevo.zgjkj.utils.DateUtils

/**
 * One tab of the order list (the "type" argument: the order kind the server filters by): the
 * orders page by page, pull to refresh, the next page from the list's end; a row opens the
 * order's details.
 */
class OrderListFragment : BaseVmFragment<ActivityCommonListBinding, OrderListViewModel>() {

    private val adapter by lazy { OrderAdapter(requireContext()) }
    private var type = 0
    private var refreshId = "0"
    private var loadMoreId = ""

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        type = arguments?.getInt(TYPE) ?: 0
        binding.root.findViewById<View>(R.id.top_bar)?.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { viewModel.loadMoreList(type, refreshId, loadMoreId) }
        adapter.setOnItemClickListener { position ->
            ARouter.getInstance().build("/user_center/ui/order_detail")
                .withString("orderId", adapter.getItem(position).orderId)
                .navigation()
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) adapter.clear()
                it.bean?.datas?.let { list -> adapter.addAll(list) }
                refreshId = it.bean?.refresh ?: refreshId
                loadMoreId = it.bean?.loadMore ?: "-1"
                if (loadMoreId == "-1" || it.bean?.datas.isNullOrEmpty()) adapter.stopMore()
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
        viewModel.getOrderList(type, refreshId, loadMoreId)
    }

    private class OrderAdapter(context: Context) : RecyclerArrayAdapter<OrderListBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            OrderHolder(ItemOrderListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private class OrderHolder(private val binding: ItemOrderListLayoutBinding) :
        BaseViewHolder<OrderListBean>(binding.root) {
        override fun setData(data: OrderListBean) {
            binding.imageOrderCover.setImageURI(data.image)
            binding.tvOrderTitle.text = data.name
            binding.tvOrderDesc.text = data.description
            // the list's createTime is in ms (as the older list parses it); shown as that list shows it
            binding.tvOrderDate.text = data.createTime?.toLongOrNull()?.let { DateUtils.formatTime(it, "yyyy/MM/dd HH:mm") } ?: data.createTime
            binding.tvOrderMoney.text = data.priceString
            binding.tvOrderStatus.text = data.statusString
            binding.tvOrderToPay.visibility = if (data.isNeedPay) View.VISIBLE else View.GONE
            binding.tvOrderSendFriend.visibility = if (data.giftShareUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: Int): OrderListFragment = OrderListFragment().apply {
            arguments = Bundle().apply { putInt(TYPE, type) }
        }
    }
}
