/*
 * Binds each TeamCommonClass to an item_team_learn row: the cover image, end time and optional
 * label on the rounded image, then the title, learned progress and learned/total people count.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Context

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.team.TeamCommonClass
import com.pelmevo.usercenter.widget.TeamRoundImageView as RoundAngleImageView

class TeamClassAdapter(val context: Context) : BaseQuickAdapter<TeamCommonClass, BaseViewHolder>(R.layout.item_team_learn) {
    override fun convert(viewHolder: BaseViewHolder, tcc: TeamCommonClass?) {
        bindClass(viewHolder, tcc)
    }

    private fun bindClass(viewHolder: BaseViewHolder, tcc: TeamCommonClass?) {
        val view = viewHolder.getView<RoundAngleImageView>(R.id.image)
        // A null item binds nothing and leaves the row's views as they were.
        if (tcc != null) {
            Glide
                    .with(context)
                    .load(tcc.classCoverImage)
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2).centerCrop()
                    .dontAnimate()
                    .into(view)
            // The second text is passed only when classStatus is 1; any other value passes null.
            view.setTexts(tcc.endTime, if (1 == tcc.classStatus) "结束了" else null)
            viewHolder.setText(com.hys.utils.R.id.title, tcc.className)
            viewHolder.setText(R.id.progress, PercentFormatter.formatPercent(tcc.learnedSchedule))
            // Shown as learned over total, so 3 learned of 10 gives 3/10.
            viewHolder.setText(R.id.number, "${tcc.learnedPeople}/${tcc.classTotalPeople}")
        }
    }
}
