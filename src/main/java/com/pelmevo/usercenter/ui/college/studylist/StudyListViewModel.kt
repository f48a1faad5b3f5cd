/*
 * Passes StudyListModel's load callbacks to a single LiveData for StudyListActivity: getStudyList
 * forwards the cursors to the model, and each of the four callbacks fills one shared LiveDataBean
 * and posts it. isSuccess and isRefresh together tell the observer which of the four outcomes
 * occurred.
 */
package com.pelmevo.usercenter.ui.college.studylist

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class StudyListViewModel : MvvmBaseViewModel<StudyListModel>(), SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean?>?> {

    val liveData = MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean?>?>?>()

    /**
     * Reused for every emission: each callback overwrites isSuccess, isRefresh and bean before
     * posting, and only the failure callbacks also set message.
     */
    private val liveDataBean = LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean?>?>()

    override fun getModel(): StudyListModel = StudyListModel()

    override fun onLoadFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean?>?) {
        super.onLoadFinish(bean)
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveDataBean.bean = bean
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean?>?) {
        super.onLoadMoreFinish(bean)
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveDataBean.bean = bean
        liveData.value = liveDataBean
    }

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.isSuccess = false
        // Failures clear bean, so a failed emission carries no data left from an earlier success.
        liveDataBean.isRefresh = true
        liveDataBean.bean = null
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(message: String?) {
        super.onLoadMoreFail(message)
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.bean = null
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    fun getStudyList(nextRefreshPage: String?, loadMorePage: String?, studyType: String?, courseid: String?) {
        model.requestStudyList(nextRefreshPage,loadMorePage,studyType,courseid)
    }

    public override fun onDestroy() {
        model.unRegister(this)
    }

    /**
     * register and onDestroy pair up to attach this view model to the model as its listener and
     * later detach it.
     */
    override fun register() {
        model.register(this)
    }


}
