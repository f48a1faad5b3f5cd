package com.pelmevo.usercenter.ui.college.organization_manage

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.user.VipHomePageBean

/**
 * The organisation member's home page (classes, members, figures), optionally for one class.
 */
class OrganizationManageModel : BaseModel<VipHomePageBean>() {

    fun getVipHomePage(classId: Int?) {
        addDisposable(ApiRepository.getInstance().fetchVipHomePage(classId).subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
                loadSuccess(bean)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
