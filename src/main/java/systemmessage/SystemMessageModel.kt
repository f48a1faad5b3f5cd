package systemmessage

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.SystemMessageBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The system messages, paged by the time of the last one shown (0 for the first page).
 */
class SystemMessageModel : BaseModel<TypeBaseBean<SystemMessageBean>>() {

    fun systemMessageData(timestamp: Long) {
        val isRefresh = timestamp == 0L
        addDisposable(ApiRepository.getInstance().fetchSystemMessages(timestamp).subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
                if (isRefresh) loadSuccess(bean) else loadMoreSuccess(bean)
            } else {
                if (isRefresh) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (isRefresh) loadFail(message) else loadMoreFail(message)
        }))
    }
}
