/*
 * Sits between list screens and FollowModel. Screens call the request methods for a page, the
 * model reports back through the four listener callbacks, and each callback fills one shared
 * LiveDataBean and posts it to liveData. isRefresh tells observers whether the result replaces the
 * list (first page) or appends to it (load-more). apiType identifies which request produced it.
 * register attaches this object to the model as its listener, and onDestroy detaches it.
 */
package com.pelmevo.usercenter.ui.usercenter.follow

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import follow.FollowListBean

class FollowViewModel : MvvmBaseViewModel<FollowModel>(), SuperBaseModel.IBaseModelListener<FollowListBean> {
    val liveData: MutableLiveData<LiveDataBean<FollowListBean>> = MutableLiveData()
    /**
     * One instance is reused for every result, so an observer still holding the previous value
     * sees it change. Every field is overwritten on each post, and bean is set to null on failure.
     */
    val dataBean: LiveDataBean<FollowListBean> = LiveDataBean()
    /**
     * userType picks the endpoint. Any value other than "follow" or "fans" sends no request and so
     * posts nothing.
     */
    fun getFollowUserList(page: Int, size: Long, memCard: String, userType: String) {
        if (userType == "follow") {
            model.requestFollowList(page, size, memCard)
        } else if (userType == "fans") {
            model.requestFansList(page, size, memCard)
        }
    }

    fun loadMoreFollowUserList(page: Int, size: Long, memCard: String, userType: String) {
        if (userType == "follow") {
            model.requestMoreFollowList(page, size, memCard)
        } else if (userType == "fans") {
            model.requestMoreFansList(page, size, memCard)
        }
    }

    /**
     * liveData.value may only be set on the main thread, so these callbacks must arrive there.
     */
    override fun onLoadFail(error: String?, code: Int, apiType: Int) {
        super.onLoadFail(error, code, apiType)
        dataBean.isSuccess = false
        dataBean.isRefresh = true
        dataBean.message = error
        dataBean.apiType = apiType
        dataBean.bean = null
        liveData.value = dataBean
    }

    override fun onLoadFinish(t: FollowListBean?, apiType: Int) {
        super.onLoadFinish(t, apiType)
        dataBean.isSuccess = true
        dataBean.isRefresh = true
        dataBean.apiType = apiType
        dataBean.bean = t
        liveData.value = dataBean
    }

    override fun onLoadMoreFail(error: String?, code: Int, apiType: Int) {
        super.onLoadMoreFail(error, code, apiType)
        dataBean.isSuccess = false
        dataBean.isRefresh = false
        dataBean.apiType = apiType
        dataBean.message = error
        dataBean.bean = null
        liveData.value = dataBean
    }

    override fun onLoadMoreFinish(t: FollowListBean?, apiType: Int) {
        super.onLoadMoreFinish(t, apiType)
        dataBean.isSuccess = true
        dataBean.isRefresh = false
        dataBean.apiType = apiType
        dataBean.bean = t
        liveData.value = dataBean
    }

    override fun getModel(): FollowModel {
        return FollowModel()
    }

    override fun register() {
        model.register(this)
    }

    /**
     * Subject lists take an Int size, while user lists take a Long. Both kinds share the same
     * callbacks and liveData.
     */
    fun getFollowSubject(page: Int, size: Int, memCard: String) {
        model.requestFollowSubject(page, size, memCard)
    }

    fun loadMoreFollowSubject(page: Int, size: Int, memCard: String) {
        model.requestMoreFollowSubject(page, size, memCard)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
