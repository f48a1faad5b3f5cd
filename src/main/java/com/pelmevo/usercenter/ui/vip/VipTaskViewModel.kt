/*
 * Connects VipTaskModel to the task screen. Requests for the list and for reward claims are
 * forwarded to the model. The model's success and failure callbacks are turned into one
 * LiveDataBean posted on liveData, with apiType telling which request it answers. register and
 * onDestroy attach and detach this object as the model's listener.
 */
package com.pelmevo.usercenter.ui.vip

import androidx.lifecycle.MutableLiveData
import bean.VipTaskResult
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean

class VipTaskViewModel : MvvmBaseViewModel<VipTaskModel>(), SuperBaseModel.IBaseModelListener<VipTaskResult> {

    val liveData = MutableLiveData<LiveDataBean<VipTaskResult>>()
    /**
     * The same instance is changed and reposted on every callback. After a success, message and
     * apiCode therefore keep whatever an earlier failure set.
     */
    private val liveDataBean = LiveDataBean<VipTaskResult>()

    override fun onLoadFinish(t: VipTaskResult?, apiType: Int) {
        super.onLoadFinish(t, apiType)
        liveDataBean.bean = t
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        // Setting value directly requires the main thread, so callbacks are expected to arrive
        // there.
        liveData.value = liveDataBean
    }

    override fun onLoadFail(msg: String?, code: Int, apiType: Int) {
        super.onLoadFail(msg, code, apiType)
        // The bean is cleared so observers never read a result left over from an earlier request.
        liveDataBean.bean = null
        liveDataBean.apiCode = code
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = false
        liveDataBean.message = msg
        liveData.value = liveDataBean
    }

    override fun getModel(): VipTaskModel {
        return VipTaskModel()
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    fun getVipTaskList(vipType: Int) {
        model.getVipTaskList(vipType)
    }

    fun receiveTaskReward(scoreCode: String?, source: Int, vipType: Int, taskName: String?) {
        model.receiveTaskReward(scoreCode, source, vipType, taskName)
    }
}
