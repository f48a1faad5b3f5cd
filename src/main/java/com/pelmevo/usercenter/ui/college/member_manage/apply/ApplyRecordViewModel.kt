/*
 * Forwards list and approve/reject requests to ApplyRecordModel. Its load callbacks are passed on
 * through a single LiveData. register and onDestroy attach and detach this object as the model's
 * listener. Each of the four callbacks fills in the same LiveDataBean. It sets the payload,
 * apiType, a success flag and isRefresh, which is true for full loads and false for load-more,
 * then emits the bean. The activity uses isRefresh to decide whether to clear the list or append
 * to it.
 */
package com.pelmevo.usercenter.ui.college.member_manage.apply

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class ApplyRecordViewModel : MvvmBaseViewModel<ApplyRecordModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {
    val liveData: MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> =
        MutableLiveData()
    /**
     * One instance is reused for every emission, so observers always receive the same object with
     * updated fields.
     */
    private val liveDataBean = LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>()

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun onLoadFail(msg: String?, code: Int, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFail(msg, code, apiType)
        // On failure the payload is cleared, so observers must rely on message and apiType.
        liveDataBean.bean = null
        liveDataBean.apiType = apiType
        liveDataBean.message = msg
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        // Uses the value setter, which LiveData allows only on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(`object`: ZhiKuBaseBean<ZhiKuSecondListBean>?, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFinish(`object`, apiType)
        liveDataBean.bean = `object`
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(msg: String?, code: Int, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadMoreFail(msg, code, apiType)
        liveDataBean.bean = null
        liveDataBean.apiType = apiType
        liveDataBean.message = msg
        liveDataBean.isSuccess = false
        // isRefresh false makes the activity stop the footer instead of showing the full failure
        // view.
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(`object`: ZhiKuBaseBean<ZhiKuSecondListBean>?, apiType: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadMoreFinish(`object`, apiType)
        liveDataBean.bean = `object`
        liveDataBean.apiType = apiType
        liveDataBean.isSuccess = true
        // Marks the page as appended to the list, not as a replacement for it.
        liveDataBean.isRefresh = false
        liveData.value = liveDataBean
    }

    /**
     * Creates a new ApplyRecordModel on each call.
     */
    override fun getModel(): ApplyRecordModel {
        return ApplyRecordModel()
    }

    fun applyList(refreshId: String?, loadMoreId: String?, moreId: String?) {
        model.applyList(refreshId, loadMoreId, moreId)
    }

    fun setUserApply(processingType: Int, memcard: String?) {
        model.setUserApply(processingType, memcard)
    }
}
