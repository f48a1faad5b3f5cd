package team

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.TeamClassDetail
import com.pelmevo.zgjkj.api.ApiRepository

/** One class of a team: its head, figures and its compulsory, elective and expired courses. */
class TeamClassDetailModel : BaseModel<TeamClassDetail>() {

    fun fetchClassDetail(teamId: Int, classId: Int) {
        addDisposable(ApiRepository.getInstance().fetchUserTeamClassDetail(teamId, classId).subscribe({ result ->
            val bean = result.data
            if (result.code == 0 && bean != null) loadSuccess(bean) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
