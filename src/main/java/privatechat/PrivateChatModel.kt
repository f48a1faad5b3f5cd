package privatechat

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.request_body.SendMsgBody
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * A private conversation: privateMessageData loads a page of it (apiType 0; timestamp 0 or none is the newest
 * page, otherwise the page before that time), sendMessage sends a message (apiType 1).
 */
class PrivateChatModel : BaseModel<PrivateChatBean>() {

    fun privateMessageData(memberCard: String?, timestamp: Long?) {
        val isRefresh = timestamp == null || timestamp == 0L
        addDisposable(ApiRepository.getInstance().fetchChatMessages(memberCard, timestamp ?: 0L).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(PrivateChatBean(result), isRefresh, API_HISTORY)
            } else {
                loadFail(result.errorMsg, result.code, isRefresh, API_HISTORY)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, isRefresh, API_HISTORY)
        }))
    }

    fun sendMessage(body: SendMsgBody) {
        addDisposable(ApiRepository.getInstance().sendChatMessage(body).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(PrivateChatBean(), API_SEND)
            } else {
                loadFail(result.errorMsg, result.code, API_SEND)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_SEND)
        }))
    }

    companion object {
        const val API_HISTORY = 0
        const val API_SEND = 1
    }
}
