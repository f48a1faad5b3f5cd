/*
 * Connects OrganizationManageModel to the UI by registering itself as the model's listener and
 * forwarding home-page requests to it. Each load result is written into one LiveDataBean and
 * posted on liveData for the activity to observe.
 */
package com.pelmevo.usercenter.ui.college.organization_manage

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.VipHomePageBean

class OrganizationManageViewModel : MvvmBaseViewModel<OrganizationManageModel>(),
        SuperBaseModel.IBaseModelListener<VipHomePageBean> {
    val liveData = MutableLiveData<LiveDataBean<VipHomePageBean>>()
    /**
     * A single instance is reused and overwritten on every result, so observers get the same
     * object each time with new field values.
     */
    private val liveDataBean: LiveDataBean<VipHomePageBean> = LiveDataBean()

    /**
     * Registration and onDestroy's unRegister bracket the period in which load callbacks reach
     * this object.
     */
    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun getModel(): OrganizationManageModel {
        return OrganizationManageModel()
    }

    fun getVipHomePageData(classId: Int?) {
        // classId is forwarded unchanged, including the -1 the activity sends for organization
        // scope.
        model.getVipHomePage(classId)
    }

    override fun onLoadFinish(`object`: VipHomePageBean?) {
        super.onLoadFinish(`object`)
        liveDataBean.bean = `object`
        liveDataBean.isSuccess = true
        // Assigning value is the LiveData setter, which must run on the main thread.
        liveData.value = liveDataBean
    }

    override fun onLoadFail(errorMsg: String?) {
        super.onLoadFail(errorMsg)
        // The bean is cleared so a failure result carries no data left over from an earlier
        // success.
        liveDataBean.bean = null
        liveDataBean.message = errorMsg
        liveDataBean.isSuccess = false
        liveData.value = liveDataBean
    }
}
