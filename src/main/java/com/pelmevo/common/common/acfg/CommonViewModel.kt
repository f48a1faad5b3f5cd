/*
 * Relays the model's load results to observers through one LiveData. register adds this view model
 * as the model's listener, and onDestroy removes it. Each callback runs super first, then rewrites
 * fields of one shared LiveDataBean and sets it as the LiveData value. isRefresh is true for plain
 * load callbacks and false for load-more ones, and isSuccess marks the outcome. Fields a callback
 * does not touch keep whatever an earlier callback left.
 */
package com.pelmevo.common.common.acfg

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.BaseModel
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean

//网络请求完成并做了通用请求回调状态处理的基类
abstract class CommonViewModel<B, M : BaseModel<B>> : MvvmBaseViewModel<M>(),
    SuperBaseModel.IBaseModelListener<B> {

    /**
     * Each callback assigns value rather than posting it, and LiveData requires such assignments
     * on the main thread.
     */
    val liveData = MutableLiveData<LiveDataBean<B>>()
    /**
     * The same instance is reused for every emission; on success, message, apiCode and apiType are
     * left as they were.
     */
    val liveDataBean = LiveDataBean<B>()

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun onLoadFail(s: String?) {
        super.onLoadFail(s)
        // In this overload, apiCode and apiType keep their values from earlier calls.
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(data: B) {
        super.onLoadFinish(data)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(s: String?) {
        super.onLoadMoreFail(s)
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: B) {
        super.onLoadMoreFinish(data)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * On success the single int is stored as apiType, while the one-int failure overloads store it
     * as apiCode.
     */
    override fun onLoadFinish(data: B, i: Int) {
        super.onLoadFinish(data, i)
        liveDataBean.bean = data
        liveDataBean.apiType = i
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: B, i: Int) {
        super.onLoadMoreFinish(data, i)
        liveDataBean.bean = data
        liveDataBean.apiType = i
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadFail(s: String?, i: Int) {
        super.onLoadFail(s, i)
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.apiCode = i
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(s: String?, i: Int) {
        super.onLoadMoreFail(s, i)
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.apiCode = i
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * The first int becomes apiCode and the second becomes apiType; for example, ("x", 500, 3)
     * yields apiCode 500, apiType 3 and isRefresh true.
     */
    override fun onLoadFail(s: String?, i: Int, i1: Int) {
        super.onLoadFail(s, i, i1)
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.apiCode = i
        liveDataBean.apiType = i1
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(s: String?, i: Int, i1: Int) {
        super.onLoadMoreFail(s, i, i1)
        liveDataBean.bean = null
        liveDataBean.message = s
        liveDataBean.apiCode = i
        liveDataBean.apiType = i1
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

}
