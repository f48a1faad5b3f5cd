/*
 * Forwards health-number load requests to a HealthNumberModel and republishes each result through
 * one LiveData. The view model registers itself as the model's listener in register() and removes
 * itself in onDestroy(). Each of the four load callbacks overwrites the shared liveDataBean and
 * posts it. Observers tell results apart by isSuccess, by isRefresh (true for a first load, false
 * for load-more) and by apiType.
 */
package com.pelmevo.usercenter.ui.health

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import healthnumber.HealthNumberBean

class HealthNumberViewModel : MvvmBaseViewModel<HealthNumberModel>(),
    SuperBaseModel.IBaseModelListener<HealthNumberBean?> {
    val liveData = MutableLiveData<LiveDataBean<HealthNumberBean>>()
    /**
     * This one instance is mutated and posted again by every callback, so observers always receive
     * the same object with its fields overwritten. The message field is set only by the two
     * failure callbacks.
     */
    private val liveDataBean = LiveDataBean<HealthNumberBean>()

    override fun getModel(): HealthNumberModel {
        return HealthNumberModel()
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }

    override fun onLoadFinish(bean: HealthNumberBean?, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFinish(bean, apiType)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveDataBean.apiType = apiType
        // setValue delivers to active observers at once and must be called on the main thread.
        liveData.setValue(liveDataBean)
    }

    override fun onLoadFail(message: String?, code: Int, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFail(message, code, apiType)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.apiType = apiType
        liveDataBean.message = message
        liveData.setValue(liveDataBean)
    }

    /**
     * Same as onLoadFinish, except that isRefresh is false so observers can append the page
     * instead of replacing the list.
     */
    override fun onLoadMoreFinish(bean: HealthNumberBean?, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadMoreFinish(bean, apiType)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveDataBean.apiType = apiType
        liveData.setValue(liveDataBean)
    }

    override fun onLoadMoreFail(message: String?, code: Int, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadMoreFail(message, code, apiType)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.apiType = apiType
        liveDataBean.message = message
        liveData.setValue(liveDataBean)
    }

    fun getHealthNumberClass() {
        model.loadHealthNumberClass()
    }

    /**
     * Results arrive later through the listener callbacks, not as a return value.
     */
    fun getHealthNumberContentList(pageNum: Int, pageSize: Int, pubNumId: Long) {
        model.loadHealthNumberContentList(pageNum, pageSize, pubNumId)
    }
}
