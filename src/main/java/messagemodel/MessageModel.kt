package messagemodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The message centre's private letters: a page of conversations (apiType 0; time 0 is the first
 * page, otherwise the page after that time) and deleting one conversation (apiType 1).
 */
class MessageModel : BaseModel<DataBean<MsgInfoBean>>() {

    fun getPrivateLetterData(getTime: Long?) {
        val isRefresh = getTime == null || getTime == 0L
        addDisposable(ApiRepository.getInstance().fetchPrivateLetters(getTime ?: 0L).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result, isRefresh, API_LIST)
            } else {
                loadFail(result.errorMsg, result.code, isRefresh, API_LIST)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, isRefresh, API_LIST)
        }))
    }

    fun deleteLetter(memberCard: String?, privateChatId: String?) {
        addDisposable(ApiRepository.getInstance().deletePrivateLetter(memberCard, privateChatId).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(DataBean(), API_DELETE)
            } else {
                loadFail(result.errorMsg, result.code, API_DELETE)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_DELETE)
        }))
    }

    companion object {
        const val API_LIST = 0
        const val API_DELETE = 1
    }
}
