/*
 * Loads the knowledge list through KnowledgeModel and republishes each result to the UI through
 * one LiveData. The model reports back through the listener callbacks, and each callback rewrites
 * one shared LiveDataBean and posts it again. isRefresh tells observers whether the result is a
 * first page (true) or a further page (false), and isSuccess tells success from failure. register
 * and onDestroy attach and detach this listener, so results arrive only between the two.
 */
package com.pelmevo.zhiku.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class KnowledgeTabViewModel : MvvmBaseViewModel<KnowledgeModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {
    /**
     * One instance is mutated and posted again each time, so observers always get the same object,
     * holding only the latest result.
     */
    private val knowledgeDataBean = LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>()
    /**
     * Assigning value is a main-thread LiveData operation, so the model's callbacks must arrive on
     * the main thread.
     */
    var knowledgeData: MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> = MutableLiveData()

    override fun getModel(): KnowledgeModel {
        return KnowledgeModel()
    }

    override fun onLoadFail(error: String?, code: Int) {
        super.onLoadFail(error, code)
        knowledgeDataBean.bean = null
        knowledgeDataBean.isRefresh = true
        knowledgeDataBean.isSuccess = false
        // message is set only on failure, so observers should read it only when isSuccess is
        // false.
        knowledgeDataBean.message = error
        knowledgeData.value = knowledgeDataBean
    }

    override fun onLoadFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(data)
        knowledgeDataBean.bean = data
        knowledgeDataBean.isRefresh = true
        knowledgeDataBean.isSuccess = true
        knowledgeData.value = knowledgeDataBean
    }

    override fun onLoadMoreFail(error: String?) {
        super.onLoadMoreFail(error)
        knowledgeDataBean.bean = null
        knowledgeDataBean.isRefresh = false
        knowledgeDataBean.isSuccess = false
        knowledgeDataBean.message = error
        knowledgeData.value = knowledgeDataBean
    }

    override fun onLoadMoreFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadMoreFinish(data)
        knowledgeDataBean.bean = data
        knowledgeDataBean.isRefresh = false
        knowledgeDataBean.isSuccess = true
        knowledgeData.value = knowledgeDataBean
    }

    /**
     * The three strings are passed to the model unchanged; results come back later through the
     * callbacks above.
     */
    fun getKnowledgeList(refresh: String, loadMore: String, type: String) {
        model.loadKnowledgeList(refresh, loadMore, type)
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
