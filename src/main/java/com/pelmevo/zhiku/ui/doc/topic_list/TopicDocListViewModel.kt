/*
 * Passes the activity's list requests to TopicDocListModel and, as the model's listener, turns
 * each of its four load callbacks into a LiveDataBean posted on liveData. isRefresh tells the
 * activity whether a result belongs to the first page or a later page. isSuccess tells it whether
 * to read bean or message. The model listens between register and onDestroy, which undoes the
 * registration.
 */
package com.pelmevo.zhiku.ui.doc.topic_list

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class TopicDocListViewModel : MvvmBaseViewModel<TopicDocListModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {
    val liveData = MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>()
    /**
     * One instance is changed and re-posted for every callback, so any observer still holding an
     * earlier result sees it overwritten. message is not cleared on success.
     */
    private val liveDataBean = LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>()

    override fun getModel() = TopicDocListModel()

    override fun register() {
        model.register(this)
    }

    fun topicDocList(
        areaId: Int,
        refreshKey: String,
        loadMoreKey: String
    ) {
        model.loadTopicDocList(areaId, refreshKey, loadMoreKey)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun onLoadFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(data)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        // LiveData's value setter must be called on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadMoreFinish(data)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(message: String?) {
        super.onLoadMoreFail(message)
        // bean is cleared so a failure never carries an older page's data.
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }


    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.message = message
        liveData.value = liveDataBean
    }
}
