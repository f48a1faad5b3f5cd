/*
 * Shows the user's coupons in a pull-to-refresh list fed by CouponViewModel. Paging uses two
 * string cursors, refreshId and loadMoreId. They are reset to "-1" and "" for a fresh load,
 * replaced from each successful response, and sent back on the next refresh or load-more. A single
 * LiveData observer handles both first-page and load-more results and clears the adapter only on a
 * refresh. It stops paging once the next-page cursor comes back as "-1".
 */
package com.pelmevo.usercenter.ui.usercenter.coupon

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.TypeBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCouponListBinding
import adapter.CouponAdapter

/**
 * 优惠券列表
 */
@Route(path = "/user_center/ui/user_coupon_list", name = "优惠券列表")
class CouponListActivity : CommonActivity<ActivityCouponListBinding, CouponViewModel>() {
    /**
     * Cursors sent with every request; the observer replaces them from each successful response.
     */
    private var refreshId: String = "-1"
    private var loadMoreId: String = ""
    /**
     * Replaced in initEventAndData by the intent extra, which leaves it null if the launcher did
     * not supply one.
     */
    private var moreId: String? = "mycoupon"
    /**
     * Created on first access through the delegate at the end of the class, which happens inside
     * initEventAndData.
     */
    private val couponAdapterLazy = lazy { CouponAdapter(this) }

    /**
     * Resetting both cursors first means a reload always starts again from the first page.
     */
    override fun loadData() {
        super.loadData()
        refreshId = "-1"
        loadMoreId = ""
        viewModel.getCouponList(refreshId, loadMoreId, moreId)
    }

    override fun getViewModel(): CouponViewModel {
        return setViewModel(CouponViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_list
    }

    override fun getLoadSirView(): View? {
        return binding.loadingView
    }

    override fun initEventAndData() {
        moreId = intent.getStringExtra("moreId")
        val recyclerView = binding.listViewCoupon
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        val itemDecoration = SpaceViewItemLine(Utils.dip2px(10f, this))
        itemDecoration.setPaddingEdgeSide(false)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = couponAdapter
        // The refresh layout's own load-more is turned off; further pages are requested through
        // the adapter's more footer set up below.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refreshId = "-1"
            loadMoreId = ""
            viewModel.getCouponList(refreshId, loadMoreId, moreId)
        }
        // The request is issued before the observer is added; LiveData hands its latest value to a
        // newly active observer, so a fast result is still handled.
        loadData()
        viewModel.liveData.observe(this, Observer { couponLiveDataBean ->
            showContent()
            // bean is null on any failure, so both cursors keep their previous values after a
            // failed load.
            refreshId = couponLiveDataBean.bean?.refresh?.toString() ?: refreshId
            loadMoreId = couponLiveDataBean.bean?.loadMore?.toString() ?: loadMoreId
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (couponLiveDataBean.isSuccess) {
                if (couponLiveDataBean.isRefresh) {
                    couponAdapter.clear()
                }
                couponAdapter.addAll(couponLiveDataBean.bean?.datas)
                // A successful load that leaves the list empty shows the empty state instead of a
                // blank list.
                if (couponAdapter.allData.isEmpty()) {
                    onRefreshEmpty()
                }
            } else {
                // A failed refresh replaces the screen with the failure view only when nothing is
                // shown; otherwise the existing items stay and a toast reports the error.
                if (couponLiveDataBean.isRefresh) {
                    if (couponAdapter.allData.isEmpty()) {
                        onRefreshFailure(couponLiveDataBean.message)
                    } else {
                        ToastUtil.show(couponLiveDataBean.message)
                    }
                } else {
                    ToastUtil.show(couponLiveDataBean.message)
                }
            }
            // "-1" as the next-page cursor means there are no more pages, so the more footer stops
            // requesting.
            if (loadMoreId == "-1") {
                couponAdapter.stopMore()
            }
            binding.listViewCoupon.visibility = if (couponAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
        })
        // The footer callback sends the current cursors, so each load-more continues from the last
        // successful response.
        couponAdapter.setMore(R.layout.view_more, { viewModel.loadMore(refreshId, loadMoreId, moreId) })
        couponAdapter.setNoMore(R.layout.view_nomore)
        couponAdapter.setOnItemChildClickListener { view, position ->
            if (ButtonUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_use_explain -> {
                    // Items are cast to TypeBean; tapping the usage-explanation view flips that
                    // coupon's tip state, and update redraws only that row.
                    val bean = couponAdapter.allData[position] as TypeBean
                    val couponBean = bean.couponBean
                    if (couponBean != null) {
                        couponBean.isShowTipOpen = !couponBean.isShowTipOpen
                        couponAdapter.update(bean, position)
                    }
                }
            }
        }
    }

    private val couponAdapter: CouponAdapter by couponAdapterLazy
}
