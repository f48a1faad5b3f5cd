/*
 * Forwards team-note list requests to the TeamNoteModel created in getModel, and TeamNotesActivity
 * reads the TeamNotes results from the inherited liveData.
 */
package com.pelmevo.usercenter.ui.usercenter.team.note

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.TeamNotes
import teammodel.TeamNoteModel

class TeamNoteViewModel : CommonViewModel<TeamNotes, TeamNoteModel>() {

    override fun getModel(): TeamNoteModel {
        return TeamNoteModel()
    }

    fun getNoteList(userTeamId: Int, loadMore: Int, count: Int) {
        model.getNoteList(userTeamId, loadMore, count)
    }
}
