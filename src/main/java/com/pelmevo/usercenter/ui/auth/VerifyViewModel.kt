/*
 * Sends an identity-verification submission through VerifyModel and turns the model's callbacks
 * into a single LiveData stream for the screen. register hands this view model to the model as its
 * listener. verifyCommit then forwards the request body, and the model answers through onLoadFail
 * or onLoadFinish.
 */
package com.pelmevo.usercenter.ui.auth

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.VerifySubmitBean

import okhttp3.RequestBody

class VerifyViewModel : MvvmBaseViewModel<VerifyModel>(), SuperBaseModel.IBaseModelListener<Any?> {

    val liveData = MutableLiveData<LiveDataBean<VerifySubmitBean>>()
    /**
     * Reused for every result: each callback changes this one instance and sets it on liveData
     * again, so observers always receive the same object with its latest fields.
     */
    private val liveDataBean = LiveDataBean<VerifySubmitBean>()

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.message = message
        // LiveData's value setter must run on the main thread, which applies to this callback and
        // to onLoadFinish.
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(data: Any?) {
        // The model reports untyped data, so anything other than a VerifySubmitBean or null makes
        // this cast throw ClassCastException.
        onLoadFinish(data as VerifySubmitBean?)
    }

    override fun getModel(): VerifyModel {
        return VerifyModel()
    }

    fun onLoadFinish(result: VerifySubmitBean?) {
        super.onLoadFinish(result)
        liveDataBean.bean = result
        liveDataBean.isSuccess = true
        liveData.value = liveDataBean
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }

    fun verifyCommit(requestBody: RequestBody) {
        model.submitVerify(requestBody)
    }

}
