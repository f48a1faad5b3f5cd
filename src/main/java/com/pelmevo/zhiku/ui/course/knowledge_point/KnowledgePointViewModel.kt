/*
 * Passes KnowledgePointModel's load callbacks to the activity through a single LiveData. register
 * attaches this object to the model as its listener, onDestroy detaches it, and getKnowledgeData
 * forwards each request. Each of the four callbacks fills the same LiveDataBean with the result, a
 * success flag and isRefresh, then publishes it. isRefresh is true for first-page callbacks and
 * false for load-more callbacks.
 */
package com.pelmevo.zhiku.ui.course.knowledge_point

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class KnowledgePointViewModel : MvvmBaseViewModel<KnowledgePointModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {

    val liveData: MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> =
        MutableLiveData()

    /**
     * A single instance is reused and changed in place for every emission. message is not cleared
     * on success, so a success result can still carry the text of an earlier failure.
     */
    private val liveDataBean: LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>> = LiveDataBean()

    /**
     * Returns a new model each time it is called.
     */
    public override fun getModel(): KnowledgePointModel? {
        return KnowledgePointModel()
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    /**
     * 加载-失败
     */
    public override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        // Clears the bean so a failure emission does not carry the previous page's rows.
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    /**
     * 加载-成功
     */
    public override fun onLoadFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(bean)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        // Tells the activity to clear its list before adding these rows.
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    /**
     * 加载更多-失败
     */
    public override fun onLoadMoreFail(message: String?) {
        super.onLoadMoreFail(message)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    /**
     * 加载更多-成功
     */
    public override fun onLoadMoreFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadMoreFinish(data)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        // false makes the activity append these rows to the ones it already shows.
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * 获取精选知识点列表
     */
    fun getKnowledgeData(type: String?, moduleId: String?, pageStart: String?, loadMoreCursor: String?) {
        // Passes the arguments through unchanged; the activity sends "knowledges" as the type.
        model.getKnowledgeList(type, moduleId, pageStart, loadMoreCursor)
    }
}
