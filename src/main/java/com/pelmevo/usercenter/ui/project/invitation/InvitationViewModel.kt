/*
 * Connects the invitation list screen to a fresh InvitationModel and forwards invitationList calls
 * to it; the screen reads results from the inherited liveData.
 */
package com.pelmevo.usercenter.ui.project.invitation

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.ProjectBean
import models.InvitationModel

/**
 * 加入项目邀请
 */

class InvitationViewModel : CommonViewModel<List<ProjectBean>, InvitationModel>() {
    override fun getModel(): InvitationModel {
        return InvitationModel()
    }

    fun invitationList() {
        model.invitationList()
    }
}
