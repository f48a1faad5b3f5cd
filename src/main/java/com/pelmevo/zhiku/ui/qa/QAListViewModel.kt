/*
 * Turns QAListModel callbacks into updates of one LiveData that QAListActivity observes. getQAList
 * starts a load, and the model answers through onLoadFinish or onLoadFail on this listener. Each
 * callback fills a single reused LiveDataBean and posts it. register and onDestroy add this object
 * as the model's listener and remove it.
 */
package com.pelmevo.zhiku.ui.qa

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class QAListViewModel : MvvmBaseViewModel<QAListModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {
    val liveData = MutableLiveData<LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>()
    /**
     * One instance is reused for every result, so each post hands observers the same object with
     * its fields overwritten.
     */
    private val liveDataBean = LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>()
    override fun onLoadFail(msg: String?) {
        super.onLoadFail(msg)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.message = msg
        // Assigns value directly, which LiveData only allows on the main thread, so the model must
        // call back there.
        liveData.value = liveDataBean
    }

    override fun getModel(): QAListModel {
        return QAListModel()
    }

    override fun onLoadFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(data)
        // A null data is still reported as a success, with a null bean.
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveData.value = liveDataBean
    }

    fun getQAList(listType: String?,categoryId:String?,pageNo:String?,keyword:String?) {
        model.loadQAList(listType,categoryId,pageNo,keyword)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }

}
