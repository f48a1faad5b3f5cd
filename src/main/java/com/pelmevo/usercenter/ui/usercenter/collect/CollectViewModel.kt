/*
 * Connects CollectModel to the screen. Each fetch method forwards to the model with a flag that
 * picks a first-page load or a load-more. The model reports back through the listener callbacks
 * only after register attaches this object. Those callbacks write the outcome into one shared
 * LiveDataBean and publish it through liveData. The same instance is reused every time, so each
 * callback overwrites the fields it owns, and observers should read the value as soon as they are
 * notified.
 */
package com.pelmevo.usercenter.ui.usercenter.collect

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import collect.CollectBean

class CollectViewModel : MvvmBaseViewModel<CollectModel>(), SuperBaseModel.IBaseModelListener<CollectBean> {
    val liveData: MutableLiveData<LiveDataBean<CollectBean>> = MutableLiveData<LiveDataBean<CollectBean>>()
    /**
     * message is written only by the fail callbacks, so after a success it still holds the text of
     * the last failure.
     */
    private val liveDataBean: LiveDataBean<CollectBean> = LiveDataBean()
    override fun getModel(): CollectModel {
        return CollectModel()
    }

    override fun onDestroy() {}
    override fun register() {
        model.register(this)
    }

    /**
     * Success results set isRefresh true here and false in onLoadMoreFinish; observers use that
     * flag to decide whether to replace the list or append to it.
     */
    override fun onLoadFinish(`object`: CollectBean?, apiType: Int) {
        super.onLoadFinish(`object`, apiType)
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveDataBean.bean = `object`
        liveData.value = liveDataBean
    }

    /**
     * On failure bean is set to null, so an observer reading bean after a failed load gets nothing
     * and must fall back to its previous state.
     */
    override fun onLoadFail(`object`: String?, apiType: Int, refresh: Int) {
        super.onLoadFail(`object`, apiType, refresh)
        liveDataBean.apiType = refresh
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.message = `object`
        liveDataBean.bean = null
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(`object`: CollectBean?, apiType: Int) {
        super.onLoadMoreFinish(`object`, apiType)
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveDataBean.bean = `object`
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(`object`: String?, apiType: Int, refresh: Int) {
        super.onLoadMoreFail(`object`, apiType, refresh)
        liveDataBean.apiType = refresh
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.message = `object`
        liveDataBean.bean = null
        liveData.value = liveDataBean
    }

    /**
     * 获取课程收藏列表
     */
    fun getCourseCollect(pageNum: Long?, type: Int?) {
        // false requests a first-page load; each loadMore variant passes the same arguments with
        // true.
        model.getCourseCollect(pageNum, type, false)
    }

    fun loadMoreCourseCollect(pageNum: Long?, type: Int?) {
        model.getCourseCollect(pageNum, type, true)
    }

    /**
     * 获取资料收藏列表
     */
    fun getDocCollect(biz: String?, pageNum: Long?) {
        model.getDocCollect(biz, pageNum, false)
    }

    fun loadMoreDocCollect(biz: String?, pageNum: Long?) {
        model.getDocCollect(biz, pageNum, true)
    }

    /**
     * 获取新闻收藏列表
     */
    fun getNewsCollect(business: String?, apiType: Long?) {
        model.getNewsCollect(business, apiType, false)
    }

    fun loadMoreNewsCollect(biz: String?, pageNum: Long?) {
        model.getNewsCollect(biz, pageNum, true)
    }

    /**
     * 获取电子书收藏列表
     */
    fun getEbookCollect(pageNum: String?, order: String?, printed: String?) {
        model.getEbookCollect(pageNum, order, printed, false)
    }

    fun loadMoreEbookCollect(pageNum: String?, order: String?, printed: String?) {
        model.getEbookCollect(pageNum, order, printed, true)
    }

    /**
     * 获取收藏的解决方案
     */
    fun getSolutions(loadMore: String) {
        // Unlike the other fetches, this passes the model a single loadMore string and no
        // first-page flag.
        model.getSolutions(loadMore)
    }
}
