package team

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The classes, exams or exercises of a team in one state ([type]), a page at a time; exams and
 * exercises are told apart by [category] (1 exams, 2 exercises).
 */
class TeamItemListModel : BaseModel<TeamItemList>() {

    fun loadClassList(teamId: Int, type: Int, page: Int, size: Int) {
        addDisposable(ApiRepository.getInstance().fetchTeamClassList(teamId, type, page, size).subscribe({ result ->
            if (result.code == 0) loadSuccess(TeamItemList(classInfo = result.data)) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }

    fun loadExamList(teamId: Int, type: Int, category: Int, page: Int) {
        addDisposable(ApiRepository.getInstance().fetchTeamExamList(teamId, type, category, page).subscribe({ result ->
            if (result.code == 0) loadSuccess(TeamItemList(examInfo = result.data)) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
