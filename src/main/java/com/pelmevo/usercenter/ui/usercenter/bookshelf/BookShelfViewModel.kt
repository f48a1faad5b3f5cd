/*
 * Relays BookShelfModel's four load callbacks to the LiveData the activity observes. Each callback
 * fills one shared LiveDataBean with a success flag, a refresh-or-more flag and the payload, then
 * republishes it. register and onDestroy attach and detach this object as the model's listener.
 * The two request methods differ only in the boolean passed to loadBookShelf.
 */
package com.pelmevo.usercenter.ui.usercenter.bookshelf

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.common.TypeBean

class BookShelfViewModel : MvvmBaseViewModel<BookShelfModel>(), SuperBaseModel.IBaseModelListener<TypeBaseBean<TypeBean>> {
    val liveData = MutableLiveData<LiveDataBean<TypeBaseBean<TypeBean>>>()
    /**
     * One instance is reused for every post, so each callback overwrites the previous fields;
     * observers must read it on delivery, not keep it.
     */
    private val liveDataBean = LiveDataBean<TypeBaseBean<TypeBean>>()
    override fun onLoadFinish(bean: TypeBaseBean<TypeBean>?) {
        super.onLoadFinish(bean)
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveDataBean.bean = bean
        // LiveData's value setter must run on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(data: TypeBaseBean<TypeBean>?) {
        super.onLoadMoreFinish(data)
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveDataBean.bean = data
        liveData.value = liveDataBean
    }

    override fun onLoadFail(error: String?) {
        super.onLoadFail(error)
        liveDataBean.isSuccess = false
        // Failures count as refresh, so the activity picks the failure page or a toast by whether
        // rows exist.
        liveDataBean.isRefresh = true
        liveDataBean.bean = null
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(error: String?) {
        super.onLoadMoreFail(error)
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.bean = null
        liveData.value = liveDataBean
    }

    override fun getModel(): BookShelfModel = BookShelfModel()
    override fun onDestroy() {
        model.unRegister(this@BookShelfViewModel)
    }

    override fun register() {
        model.register(this@BookShelfViewModel)
    }

    fun getBookShelfData(refreshTag: String?, loadMoreTag: String?) {
        model.loadBookShelf(refreshTag, loadMoreTag, true)
    }

    fun loadMoreBookShelfData(refreshTag: String, loadMoreTag: String) {
        model.loadBookShelf(refreshTag, loadMoreTag, false)
    }
}
