package teachermodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * A teacher's page: the teacher and the teacher's courses, page by page (refresh "0" the first
 * page, then the cursors of the last page).
 */
class TeacherModel : BaseModel<Any>() {

    fun teacherDetail(loadMore: String?, refresh: String?, userId: String?) {
        val first = refresh.isNullOrEmpty() || refresh == "0"
        addDisposable(ApiRepository.getInstance().fetchTeacherDetails(loadMore, refresh, userId).subscribe({ result ->
            val bean = result.data
            if (result.code == 0 && bean != null) {
                if (first) loadSuccess(bean) else loadMoreSuccess(bean)
            } else {
                if (first) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (first) loadFail(message) else loadMoreFail(message)
        }))
    }
}
