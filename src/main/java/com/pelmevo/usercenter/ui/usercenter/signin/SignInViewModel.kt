/*
 * Bridges SignInModel callbacks to the activity: getMonthSignData starts the load, and
 * onLoadFinish or onLoadFail publishes the result on liveData. register and onDestroy attach and
 * detach this object as the model's listener.
 */
package com.pelmevo.usercenter.ui.usercenter.signin

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.MonthSignInBean

class SignInViewModel : MvvmBaseViewModel<SignInModel>(), SuperBaseModel.IBaseModelListener<MonthSignInBean> {
    /**
     * One instance is reused for every emission; failure nulls bean, but success leaves any
     * earlier message in place.
     */
    private val dataBean = LiveDataBean<MonthSignInBean>()
    val liveData = MutableLiveData<LiveDataBean<MonthSignInBean>>()
    override fun getModel(): SignInModel = SignInModel()
    override fun register() {
        model.register(this)
    }

    override fun onLoadFinish(data: MonthSignInBean) {
        super.onLoadFinish(data)
        dataBean.bean = data
        dataBean.isSuccess = true
        liveData.value = dataBean
    }

    override fun onLoadFail(s: String) {
        super.onLoadFail(s)
        dataBean.bean = null
        dataBean.isSuccess = false
        dataBean.message = s
        liveData.value = dataBean

    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    fun getMonthSignData() {
        model.loadMonthSignData()
    }
}
