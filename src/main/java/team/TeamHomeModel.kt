package team

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.TeamHome
import com.pelmevo.zgjkj.api.ApiRepository

/** A team's home: its figures, notice, class/exam/exercise counts and the user's other teams. */
class TeamHomeModel : BaseModel<TeamHome>() {

    fun loadHome(teamId: Int) {
        addDisposable(ApiRepository.getInstance().fetchUserTeamHome(teamId).subscribe({ result ->
            val bean = result.data
            if (result.code == 0 && bean != null) loadSuccess(bean) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
