/*
 * Connects BrowseHistoryModel to the screen. The activity calls getBrowseHistory or
 * loadMoreBrowseHistory, the model answers through the four listener callbacks, and each callback
 * fills dataBean and posts it on liveData. isRefresh separates first-page results from load-more
 * ones, and isSuccess separates data from an error message.
 */
package com.pelmevo.usercenter.ui.usercenter.browsehistory

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.BrowseHistoryBean

class BrowseHistoryViewModel :
    MvvmBaseViewModel<BrowseHistoryModel>(),
    SuperBaseModel.IBaseModelListener<TypeBaseBean<BrowseHistoryBean>> {
    /**
     * Assigning value must happen on the main thread, so the model's callbacks must arrive there.
     */
    val liveData = MutableLiveData<LiveDataBean<TypeBaseBean<BrowseHistoryBean>>>()

    /**
     * Every callback reuses this one object, so fields it does not set stay from earlier results.
     * For example, message is kept after a later success.
     */
    val dataBean = LiveDataBean<TypeBaseBean<BrowseHistoryBean>>()

    override fun onLoadFinish(bean: TypeBaseBean<BrowseHistoryBean>?) {
        super.onLoadFinish(bean)
        dataBean.run {
            // Answers getBrowseHistory, so the activity replaces its rows.
            isRefresh = true
            isSuccess = true
            this.bean = bean
            liveData.value = this
        }
    }

    override fun onLoadMoreFinish(bean: TypeBaseBean<BrowseHistoryBean>?) {
        super.onLoadMoreFinish(bean)
        dataBean.run {
            isRefresh = false
            isSuccess = true
            this.bean = bean
            liveData.value = this
        }
    }

    override fun onLoadFail(error: String?) {
        super.onLoadFail(error)
        dataBean.run {
            isRefresh = true
            isSuccess = false
            // Cleared so a failure carries only its message.
            bean = null
            message = error
            liveData.value = this
        }
    }

    override fun onLoadMoreFail(error: String?) {
        super.onLoadMoreFail(error)
        dataBean.run {
            isRefresh = false
            isSuccess = false
            bean = null
            message = error
            liveData.value = this
        }
    }

    fun getBrowseHistory(lastTime: Long?) {
        model.requestBrowseHistory(lastTime)
    }

    fun loadMoreBrowseHistory(lastTime: Long?) {
        model.requestMoreBrowseHistory(lastTime)
    }

    override fun getModel(): BrowseHistoryModel {
        return BrowseHistoryModel()
    }

    override fun register() {
        // Subscribes to the model's callbacks; without this, no results reach liveData. onDestroy
        // removes the subscription.
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
