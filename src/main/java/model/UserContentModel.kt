package model

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * What a user published, for the user centre's tabs: [getMemberSolutions] the user's solutions, [getContentData] a page of one
 * kind of content (refresh "0" is the first page), [phraseNews] a thumbs-up on a piece of content
 * (apiType 2, nothing handed on but a failure).
 */
class UserContentModel : BaseModel<CoursePermission>() {

    /** The solutions of the user [memCard] ([tuType] the solutions' kind). */
    fun getMemberSolutions(tuType: String?, memCard: String) {
        addDisposable(ApiRepository.getInstance().fetchMemberSolutions(tuType, memCard).subscribe({ result ->
            if (result.code == 0) loadSuccess(result.data ?: CoursePermission(), 0) else loadFail(result.errorMsg, 0, 0)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, 0) }))
    }

    /** A page of the user's content of kind [type] (1 articles, 3 documents, 5 lives, 6 courses). */
    fun getContentData(memCard: String, type: Int, refresh: String, loadMore: String) {
        val first = refresh.isEmpty() || refresh == "0"
        addDisposable(ApiRepository.getInstance().fetchMemberContent(memCard, type, refresh, loadMore).subscribe({ result ->
            val bean = result.data ?: CoursePermission()
            if (result.code == 0) {
                if (first) loadSuccess(bean, 1) else loadMoreSuccess(bean, 1)
            } else {
                if (first) loadFail(result.errorMsg, 0, 1) else loadMoreFail(result.errorMsg, 0, 1)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (first) loadFail(message, 0, 1) else loadMoreFail(message, 0, 1)
        }))
    }

    /** A thumbs-up ([shareType] the content's kind) on the content [sourceId]. */
    fun phraseNews(shareType: Int, sourceId: Int) {
        addDisposable(ApiRepository.getInstance().phraseNews(shareType, sourceId).subscribe({ result ->
            if (result.code != 0) loadFail(result.errorMsg, 0, 2)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, 2) }))
    }
}
