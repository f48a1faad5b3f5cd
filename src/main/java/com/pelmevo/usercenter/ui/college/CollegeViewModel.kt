/*
 * Loads college data through CollegeModel and republishes each outcome on liveData. Both request
 * methods only forward to the model. Results come back through the listener callbacks, which fill
 * one shared LiveDataBean, flag it as a refresh and set it on liveData. register and onDestroy
 * attach and detach this view model as the model's listener.
 */
package com.pelmevo.usercenter.ui.college

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean

import college.CollegeData

class CollegeViewModel : MvvmBaseViewModel<CollegeModel>(),
    SuperBaseModel.IBaseModelListener<Any?> {
    val liveData = MutableLiveData<LiveDataBean<CollegeData>>()
    private val liveDataBean: LiveDataBean<CollegeData> =
        LiveDataBean<CollegeData>()

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.bean = null
        // A failure is flagged as a refresh too, just as onLoadFinish does for success.
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(data: Any?) {
        // Data that is neither CollegeData nor null makes this cast throw ClassCastException.
        onLoadFinish(data as CollegeData?)
    }

    override fun getModel(): CollegeModel {
        return CollegeModel()
    }

    fun onLoadFinish(result: CollegeData?) {
        super.onLoadFinish(result)
        liveDataBean.bean = result
        liveDataBean.isRefresh = true
        liveDataBean.isSuccess = true
        liveData.value = liveDataBean
    }


    fun getCollegeMyStudyListNotVip() {
        model.getCollegeMyStudyListNotVip()
    }

    fun getCollegeDataZip(url1: String?, url2: String?) {
        model.getCollegeDataZip(url1, url2)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }
}
