/*
 * Requests team home data for a team id through TeamHomeModel, with TeamHome as the result type of
 * the CommonViewModel base.
 */
package com.pelmevo.usercenter.ui.usercenter.team

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.TeamHome
import team.TeamHomeModel

class TeamHomeViewModel: CommonViewModel<TeamHome, TeamHomeModel>() {

	override fun getModel(): TeamHomeModel {
		return TeamHomeModel()
	}

	fun loadDetail(teamId: Int) {
		model.loadHome(teamId)
	}
}
