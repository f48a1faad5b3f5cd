package com.pelmevo.usercenter.ui.usercenter.integral.task

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.user.IntegralTaskBean

/**
 * The points tasks of one kind (source).
 */
class IntegralTaskModel : BaseModel<List<IntegralTaskBean>?>() {

    fun getTaskList(source: Int) {
        addDisposable(ApiRepository.getInstance().fetchScoreTaskList(source).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
