package com.pelmevo.usercenter.ui.usercenter.signin

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.user.MonthSignInBean

/**
 * This month's daily sign-in record.
 */
class SignInModel : BaseModel<MonthSignInBean>() {

    fun loadMonthSignData() {
        addDisposable(ApiRepository.getInstance().fetchMonthSign().subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
                loadSuccess(bean)
            } else {
                loadFail(result.errorMsg ?: "")
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message ?: "") }))
    }
}
