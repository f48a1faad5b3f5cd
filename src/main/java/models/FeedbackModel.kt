package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.request_body.FeedBackBody
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * Sends the user's feedback (text and contact phone).
 */
class FeedbackModel : BaseModel<Any>() {

    fun submitFeedback(body: FeedBackBody) {
        addDisposable(ApiRepository.getInstance().submitFeedback(body).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
