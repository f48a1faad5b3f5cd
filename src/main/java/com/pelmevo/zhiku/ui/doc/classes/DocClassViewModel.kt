/*
 * Passes requests from the screen to DocClassModel and sends the model's results back through one
 * LiveData. The model calls the four IBaseModelListener callbacks. Each callback fills one shared
 * LiveDataBean and posts it with setValue. isRefresh tells a first-page result from a load-more
 * one, and apiType tells which request the result answers.
 */
package com.pelmevo.zhiku.ui.doc.classes

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import bean.DocContentBean

class DocClassViewModel : MvvmBaseViewModel<DocClassModel>(),
    SuperBaseModel.IBaseModelListener<DocContentBean> {
    val liveData = MutableLiveData<LiveDataBean<DocContentBean>>()
    /**
     * The same instance is reused for every result. message is written only on failure, so it
     * keeps its last value after a success.
     */
    private val liveDataBean = LiveDataBean<DocContentBean>()

    override fun getModel(): DocClassModel {
        return DocClassModel()
    }

    /**
     * The third argument becomes apiType; the second argument is not used here.
     */
    override fun onLoadFail(s: String?, i: Int, i1: Int) {
        super.onLoadFail(s, i, i1)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.apiType = i1
        liveDataBean.message = s
        liveData.setValue(liveDataBean)
    }

    override fun onLoadFinish(data: DocContentBean?, i: Int) {
        super.onLoadFinish(data, i)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.apiType = i
        liveDataBean.isRefresh = true
        liveData.setValue(liveDataBean)
    }

    /**
     * Same as onLoadFail except that isRefresh is false, which the screen reads as a failed
     * load-more.
     */
    override fun onLoadMoreFail(s: String?, i: Int, i1: Int) {
        super.onLoadMoreFail(s, i, i1)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.apiType = i1
        liveDataBean.message = s
        liveData.setValue(liveDataBean)
    }

    /**
     * With isRefresh false, the screen appends this page instead of replacing the list.
     */
    override fun onLoadMoreFinish(data: DocContentBean?, i: Int) {
        super.onLoadMoreFinish(data, i)
        liveDataBean.bean = data
        liveDataBean.apiType = i
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.setValue(liveDataBean)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }

    fun getDocClassList(type: Int, selectClassId: Int) {
        model.requestDocClassList(type, selectClassId)
    }

    fun getDocContentList(
        id: Int,
        refreshToken: String,
        loadMoreToken: String,
        type: Int,
        classId: Int
    ) {
        model.requestDocContentList(id, refreshToken, loadMoreToken, type, classId)
    }

    fun loadMoreDocContentList(
        id: Int,
        refreshToken: String,
        loadMoreToken: String,
        type: Int,
        classId: Int
    ) {
        model.requestMoreDocContentList(
            id,
            refreshToken,
            loadMoreToken,
            type,
            classId
        )
    }
}
