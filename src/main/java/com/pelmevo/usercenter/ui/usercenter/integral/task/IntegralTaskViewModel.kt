/*
 * Fetches the integral task list through IntegralTaskModel and republishes each result on liveData
 * for IntegralTaskActivity. register() attaches this view model as the model's listener, and
 * onDestroy() detaches it; the model answers through onLoadFinish or onLoadFail.
 */
package com.pelmevo.usercenter.ui.usercenter.integral.task

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.IntegralTaskBean

/**
 * 积分任务
 */
class IntegralTaskViewModel : MvvmBaseViewModel<IntegralTaskModel>(), SuperBaseModel.IBaseModelListener<List<IntegralTaskBean>?> {
    val liveData: MutableLiveData<LiveDataBean<List<IntegralTaskBean>?>> = MutableLiveData()
    /**
     * One LiveDataBean is reused for every emission; each callback overwrites its fields before
     * posting, so observers always receive the same object.
     */
    private val liveDataBean: LiveDataBean<List<IntegralTaskBean>?> = LiveDataBean()

    override fun getModel(): IntegralTaskModel {
        return IntegralTaskModel()
    }

    override fun onLoadFinish(bean: List<IntegralTaskBean>?) {
        super.onLoadFinish(bean)
        liveDataBean.bean = bean
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = true
        // Assigning value uses setValue, which must run on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.bean = null
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    fun getTaskData(source: Int) {
        model.getTaskList(source)
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
