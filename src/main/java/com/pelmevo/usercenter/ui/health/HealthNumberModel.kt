package com.pelmevo.usercenter.ui.health

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import healthnumber.HealthNumberBean

/**
 * The health accounts: their classes (apiType 0) and, for a second-level class, its accounts page
 * by page from the cursor of the last page (apiType 1; page 1 replaces the list).
 */
class HealthNumberModel : BaseModel<HealthNumberBean?>() {

    fun loadHealthNumberClass() {
        addDisposable(ApiRepository.getInstance().fetchHealthNumberClass().subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(HealthNumberBean(classList = result.data), 0)
            } else {
                loadFail(result.errorMsg, 0, 0)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, 0) }))
    }

    fun loadHealthNumberContentList(classId: Int, page: Int, lastGetTime: Long) {
        addDisposable(ApiRepository.getInstance().fetchHealthNumberList(classId, page, lastGetTime).subscribe({ result ->
            val bean = HealthNumberBean(content = result.data)
            if (result.code == 0) {
                if (page == 1) loadSuccess(bean, 1) else loadMoreSuccess(bean, 1)
            } else {
                if (page == 1) loadFail(result.errorMsg, 0, 1) else loadMoreFail(result.errorMsg, 0, 1)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (page == 1) loadFail(message, 0, 1) else loadMoreFail(message, 0, 1)
        }))
    }
}
