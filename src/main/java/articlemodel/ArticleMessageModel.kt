package articlemodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ArticleMessageBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The messages about the member's articles (comments, likes), page by page (page 1 is the first).
 */
class ArticleMessageModel : BaseModel<DataBean<ArticleMessageBean>>() {

    fun articleMessageData(memberCard: String?, getTime: Long?, pageNum: Int?) {
        val isRefresh = pageNum == null || pageNum <= 1
        addDisposable(ApiRepository.getInstance().fetchArticleMessages(memberCard, getTime ?: 0L, pageNum ?: 1).subscribe({ result ->
            if (result.code == 0) {
                if (isRefresh) loadSuccess(result) else loadMoreSuccess(result)
            } else {
                if (isRefresh) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (isRefresh) loadFail(message) else loadMoreFail(message)
        }))
    }
}
