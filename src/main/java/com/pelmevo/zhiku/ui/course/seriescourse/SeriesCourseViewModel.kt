/*
 * Passes the series-course model's callbacks on to one LiveData that the page observes. The model
 * gets this object as its listener in register and lets it go in onDestroy. Its one-argument
 * success and failure callbacks fill a shared LiveDataBean and post it. The overloads that take
 * whatModel or errorCode only call the base class.
 */
package com.pelmevo.zhiku.ui.course.seriescourse

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class SeriesCourseViewModel : MvvmBaseViewModel<SeriesCourseModel>(),
    SuperBaseModel.IBaseModelListener<Any?> {
    override fun register() {
        model.register(this)
    }

    val liveData =
        MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>()
    /**
     * A single instance is reused for every result, so each post carries the same object with its
     * fields overwritten.
     */
    private val liveDataBean =
        LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>()

    override fun getModel() = SeriesCourseModel()

    override fun onLoadFinish(data: Any?, whatModel: Int) {
        super.onLoadFinish(data, whatModel)
    }

    /**
     * A null bean still counts as success.
     */
    fun onLoadFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(bean)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        // Setting value directly requires this callback to run on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(data: Any?) {
        // Unchecked cast: null passes through, and another class fails with ClassCastException.
        onLoadFinish(data as ZhiKuBaseBean<ZhiKuSecondListBean>?)
    }

    override fun onLoadFail(message: String?, whatModel: Int) {
        super.onLoadFail(message, whatModel)
    }

    override fun onLoadFail(message: String?, whatModel: Int, errorCode: Int) {
        super.onLoadFail(message, whatModel, errorCode)
    }

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        // isRefresh is left as it is, so it keeps the value from the last load-more callback.
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    fun onLoadMoreFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadMoreFinish(bean)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: Any?) {
        onLoadMoreFinish(data as ZhiKuBaseBean<ZhiKuSecondListBean>?)
    }

    override fun onLoadMoreFinish(data: Any?, whatModel: Int) {
        super.onLoadMoreFinish(data, whatModel)
    }

    override fun onLoadMoreFail(message: String?, whatModel: Int) {
        super.onLoadMoreFail(message, whatModel)
    }

    override fun onLoadMoreFail(message: String?, whatModel: Int, errorCode: Int) {
        super.onLoadMoreFail(message, whatModel, errorCode)
    }

    override fun onLoadMoreFail(message: String?) {
        super.onLoadMoreFail(message)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    /**
     * Passes the four strings to the model unchanged; results return through the same callbacks.
     */
    fun getSeriesCourseData(moduleId: String?, latest: String?, fields: String?, fields1: String?) {
        model.loadSeriesCourseData(moduleId, latest, fields, fields1)
    }

    fun getSeriesCourseDetail(topicId: Int?) {
        model.loadSeriesCourseDetail(topicId)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
