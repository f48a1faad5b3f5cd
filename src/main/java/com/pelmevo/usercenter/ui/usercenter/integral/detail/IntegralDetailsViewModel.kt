/*
 * Loads points details through IntegralDetailsModel and republishes each outcome on liveData. The
 * model reports back through the listener callbacks; this view model registers for them in
 * register and removes itself in onDestroy. Each callback is routed to a private handler, which
 * first calls the inherited handler and then fills one shared LiveDataBean and posts it.
 */
package com.pelmevo.usercenter.ui.usercenter.integral.detail

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean

import response.IntegralDetailsResponse

class IntegralDetailsViewModel : MvvmBaseViewModel<IntegralDetailsModel>(),
    SuperBaseModel.IBaseModelListener<IntegralDetailsResponse> {

    val liveData = MutableLiveData<LiveDataBean<IntegralDetailsResponse>>()
    /**
     * One instance is reused for every outcome, so observers receive the same object each time
     * with its fields overwritten. Only the failure handlers write message, so a later success
     * still carries the earlier message.
     */
    private val liveDataBean = LiveDataBean<IntegralDetailsResponse>()

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    /**
     * Builds a new IntegralDetailsModel on every call.
     */
    override fun getModel(): IntegralDetailsModel {
        return IntegralDetailsModel()
    }

    override fun onLoadFinish(result: IntegralDetailsResponse?) {
        onRefreshSuccess(result)
    }

    override fun onLoadFail(msg: String?) {
        onRefreshFailure(msg)
    }

    override fun onLoadMoreFinish(result: IntegralDetailsResponse?) {
        onLoadMoreSuccess(result)
    }

    override fun onLoadMoreFail(msg: String?) {
        onLoadMoreFailure(msg)
    }

    private fun onLoadMoreSuccess(result: IntegralDetailsResponse?) {
        super.onLoadMoreFinish(result)
        liveDataBean.apply {
            this.bean = result
            this.isSuccess = true
            // isRefresh is false for load-more results, while the refresh handlers set it true.
            isRefresh = false
        }
        liveData.value = liveDataBean
    }

    private fun onLoadMoreFailure(msg: String?) {
        super.onLoadMoreFail(msg)
        liveDataBean.apply {
            bean = null
            isSuccess = false
            isRefresh = false
            message = msg
        }
        liveData.value = liveDataBean
    }

    private fun onRefreshSuccess(result: IntegralDetailsResponse?) {
        super.onLoadFinish(result)
        liveDataBean.apply {
            this.bean = result
            this.isSuccess = true
            isRefresh = true
        }
        liveData.value = liveDataBean
    }


    private fun onRefreshFailure(msg: String?) {
        super.onLoadFail(msg)
        liveDataBean.apply {
            // On failure the bean is cleared, so a result from an earlier load never reaches
            // observers together with the failure flag.
            this.bean = null
            this.isSuccess = false
            isRefresh = true
            message = msg
        }
        liveData.value = liveDataBean
    }

    fun getIntegralDetails() {
        model.getIntegralDetails()
    }

    fun getIntegralDetailsList(sort: Long, type: Int) {
        model.getIntegralDetailsList(sort, type)
    }
}
