/*
 * Serves class detail to the detail screen: getClassDetail hands the team and class ids to the
 * TeamClassDetailModel created by getModel.
 */
package com.pelmevo.usercenter.ui.usercenter.team.claz

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.TeamClassDetail
import team.TeamClassDetailModel

class TeamClassDetailViewModel : CommonViewModel<TeamClassDetail, TeamClassDetailModel>() {

    override fun getModel(): TeamClassDetailModel = TeamClassDetailModel()

    fun getClassDetail(teamId: Int, classId: Int) {
        model.fetchClassDetail(teamId, classId)
    }
}
