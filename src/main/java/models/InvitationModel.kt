package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.zgjkj.api.ApiRepository

/** The user's invitations to join projects, all in one reply. */
class InvitationModel : BaseModel<List<ProjectBean>>() {

    fun invitationList() {
        addDisposable(ApiRepository.getInstance().fetchProjectInvitations().subscribe({ result ->
            if (result.code == 0) loadSuccess(result.datas ?: emptyList()) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
