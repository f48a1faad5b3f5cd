/*
 * Forwards paged team list requests unchanged to a TeamItemListModel. getClassList loads classes,
 * getExamList loads exams, and both share one TeamItemList result type.
 */
package com.pelmevo.usercenter.ui.usercenter.team.list

import com.pelmevo.common.common.acfg.CommonViewModel
import team.TeamItemListModel
import team.TeamItemList

class TeamItemListViewModel : CommonViewModel<TeamItemList, TeamItemListModel>() {

    override fun getModel(): TeamItemListModel = TeamItemListModel()

    fun getClassList(teamId: Int, page: Int, size: Int, type: Int) {
        model.loadClassList(teamId, page, size, type)
    }

    fun getExamList(teamId: Int, page: Int, size: Int, type: Int) {
        model.loadExamList(teamId, page, size, type)
    }
}
