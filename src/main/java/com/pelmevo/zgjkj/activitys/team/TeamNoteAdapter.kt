/*
 * Binds team notices into item_team_note rows by setting each notice's content and creation time.
 * Items are typed Any, so convert casts each to TeamNotes.Notice, which means a non-null item of
 * another type throws. A null item or holder leaves the row unchanged.
 */
package com.pelmevo.zgjkj.activitys.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.team.TeamNotes

class TeamNoteAdapter(data: List<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_team_note, data) {

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        val notice = item as TeamNotes.Notice?
        bindNotice(helper, notice)
    }

    protected fun bindNotice(helper: BaseViewHolder?, notice: TeamNotes.Notice?) {
        if (notice == null || helper == null) return
        helper.setText(R.id.team_note_content, notice.content)
        helper.setText(R.id.team_note_datetime, notice.createTime)
    }
}
