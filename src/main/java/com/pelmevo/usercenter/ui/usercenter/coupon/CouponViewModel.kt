/*
 * Receives coupon list results from CouponModel and republishes them through liveData as one
 * reused LiveDataBean. Refresh callbacks set isRefresh true and load-more callbacks set it false.
 * Failure callbacks clear bean and carry the message. getCouponList and loadMore pass the cursors
 * unchanged to the model. register attaches this object as the model's listener and onDestroy
 * detaches it.
 */
package com.pelmevo.usercenter.ui.usercenter.coupon

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.common.TypeBean

class CouponViewModel : MvvmBaseViewModel<CouponModel>(), SuperBaseModel.IBaseModelListener<TypeBaseBean<TypeBean>> {
    val liveData: MutableLiveData<LiveDataBean<TypeBaseBean<TypeBean>>> = MutableLiveData<LiveDataBean<TypeBaseBean<TypeBean>>>()
    /**
     * Reused for every result; message is not cleared on success, so it keeps the last failure
     * text.
     */
    private val liveDataBean: LiveDataBean<TypeBaseBean<TypeBean>> = LiveDataBean()

    override fun getModel(): CouponModel {
        return CouponModel()
    }

    override fun register() {
        model.register(this)
    }

    override fun onLoadFinish(`object`: TypeBaseBean<TypeBean>?) {
        super.onLoadFinish(`object`)
        liveDataBean.isSuccess = true
        liveDataBean.bean = `object`
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(`object`: TypeBaseBean<TypeBean>?) {
        super.onLoadMoreFinish(`object`)
        liveDataBean.isSuccess = true
        liveDataBean.bean = `object`
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun onLoadFail(`object`: String?) {
        super.onLoadFail(`object`)
        liveDataBean.isSuccess = false
        // Clearing bean on failure is what lets the activity keep its previous cursors after a
        // failed load.
        liveDataBean.bean = null
        liveDataBean.message = `object`
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(`object`: String?) {
        super.onLoadMoreFail(`object`)
        liveDataBean.isSuccess = false
        liveDataBean.bean = null
        liveDataBean.message = `object`
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * 获取优惠券列表
     */
    fun getCouponList(refresh: String, loadMore: String, moreId: String?) {
        model.getCouponList(refresh, loadMore, moreId)
    }

    /**
     * 更多数据
     */
    fun loadMore(refresh: String, loadMore: String, moreId: String?) {
        // Takes the same three arguments as getCouponList but calls the model's loadMore entry
        // point instead.
        model.loadMore(refresh, loadMore, moreId)
    }
}
