package teammodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.TeamNotes
import com.pelmevo.zgjkj.api.ApiRepository

/** A team's notices, a page at a time from the cursor [loadMore] (1 first). */
class TeamNoteModel : BaseModel<TeamNotes>() {

    fun getNoteList(userTeamId: Int, loadMore: Int, count: Int) {
        addDisposable(ApiRepository.getInstance().fetchUserTeamNotes(userTeamId, loadMore, count).subscribe({ result ->
            val bean = result.data
            if (result.code == 0 && bean != null) loadSuccess(bean) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
