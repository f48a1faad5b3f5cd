/*
 * Connects WalletDetailsModel to the wallet list screens: page requests go to the model, and the
 * model's four load callbacks become one LiveDataBean posted on liveData. onLoadFinish and
 * onLoadFail set isRefresh to true, while the load-more callbacks set it to false. The failure
 * callbacks clear bean and store the message. register and onDestroy attach this ViewModel to the
 * model as its listener and detach it again.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.details

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.WithdrawalsBean

class WalletDetailsViewModel: MvvmBaseViewModel<WalletDetailsModel>(), SuperBaseModel.IBaseModelListener<DataBean<WithdrawalsBean>> {

    val liveData = MutableLiveData<LiveDataBean<DataBean<WithdrawalsBean>>>()
    /**
     * One instance is reused for every post. Each callback overwrites isRefresh, isSuccess and
     * bean before publishing, so observers only ever see the latest result.
     */
    private val liveDataBean = LiveDataBean<DataBean<WithdrawalsBean>>()

    override fun getModel(): WalletDetailsModel {
        return WalletDetailsModel()
    }

    override fun onLoadFail(msg: String?) {
        super.onLoadFail(msg)
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = false
        liveDataBean.message = msg
        liveDataBean.bean = null
        // setValue has to run on the main thread, so the model's callbacks must arrive there.
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(data: DataBean<WithdrawalsBean>?) {
        super.onLoadFinish(data)
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = true
        liveDataBean.bean = data
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(msg: String?) {
        super.onLoadMoreFail(msg)
        liveDataBean.isRefresh = false
        liveDataBean.isSuccess = false
        liveDataBean.message = msg
        liveDataBean.bean = null
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: DataBean<WithdrawalsBean>?) {
        super.onLoadMoreFinish(data)
        liveDataBean.isRefresh = false
        liveDataBean.isSuccess = true
        liveDataBean.bean = data
        liveData.value = liveDataBean
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    //收益明细
    fun getWalletDetails(page: Int) {
        // Answers to this and to getWalletRecord arrive on the same liveData, and nothing in them
        // says which request they belong to.
        model.loadWalletDetails(page)
    }

    //交易记录
    fun getWalletRecord(page: Int) {
        model.loadWalletRecord(page)
    }
}
