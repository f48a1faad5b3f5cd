package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.request_body.ReportBody
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * Sends a report of a piece of content (its id, type, text and the chosen reason).
 */
class ReportModel : BaseModel<Any>() {

    fun submitReport(body: ReportBody) {
        addDisposable(ApiRepository.getInstance().submitReport(body).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
