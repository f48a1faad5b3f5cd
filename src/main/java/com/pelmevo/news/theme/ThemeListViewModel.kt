/*
 * Turns ThemeListModel callbacks into posts on one LiveData that ThemeListActivity observes. Each
 * callback writes into the same LiveDataBean instance and posts it. isRefresh is true for first
 * loads and false for load-more results, which decides whether the activity clears its list.
 * register and onDestroy attach and detach this object as the model's listener, and getThemeList
 * only forwards the request.
 */
package com.pelmevo.news.theme

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.news.ThemeListBean

class ThemeListViewModel : MvvmBaseViewModel<ThemeListModel>(),
    SuperBaseModel.IBaseModelListener<ThemeListBean> {
    val liveData: MutableLiveData<LiveDataBean<ThemeListBean>> = MutableLiveData()
    /**
     * This instance is reused for every post, so any field a callback does not set keeps its last
     * value. For example, onLoadMoreFail leaves apiType as it was.
     */
    private val liveDataBean = LiveDataBean<ThemeListBean>()

    /**
     * A failure clears the bean and carries apiStr as the message; the code argument is not
     * stored.
     */
    override fun onLoadFail(apiStr: String?, code: Int, apiType: Int) {
        super.onLoadFail(apiStr, code, apiType)
        liveDataBean.bean = null
        liveDataBean.apiType = apiType
        liveDataBean.message = apiStr
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        // Assigning value dispatches to observers synchronously, so these callbacks must arrive on
        // the main thread.
        liveData.value = liveDataBean
    }

    override fun register() {
        model.register(this)
    }

    override fun getModel(): ThemeListModel {
        return ThemeListModel()
    }

    override fun onLoadFinish(t: ThemeListBean?, apiType: Int) {
        super.onLoadFinish(t, apiType)
        liveDataBean.bean = t
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    /**
     * Only the three-argument onLoadFail and onLoadMoreFail post a failure. These overloads just
     * call super.
     */
    override fun onLoadFail(apiStr: String?, apiType: Int) {
        super.onLoadFail(apiStr, apiType)
    }

    override fun onLoadMoreFail(apiStr: String?) {
        super.onLoadMoreFail(apiStr)
    }

    override fun onLoadMoreFail(apiStr: String?, apiType: Int) {
        super.onLoadMoreFail(apiStr, apiType)
    }

    override fun onLoadMoreFail(apiStr: String?, code: Int, apiType: Int) {
        super.onLoadMoreFail(apiStr, code, apiType)
        liveDataBean.bean = null
        liveDataBean.message = apiStr
        liveDataBean.isSuccess = false
        // A failed load-more is marked as not a refresh, so the observer does not treat it as a
        // first-page result.
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(t: ThemeListBean?, apiType: Int) {
        super.onLoadMoreFinish(t, apiType)
        liveDataBean.bean = t
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * 获取专区列表
     *
     * @param typeId
     * @param orderTypeId
     */
    fun getThemeList(typeId: Int, orderTypeId: String?, loadMoreId: String?, nums: Int) {
        model.requestThemeList(typeId, orderTypeId, loadMoreId, nums)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

}
