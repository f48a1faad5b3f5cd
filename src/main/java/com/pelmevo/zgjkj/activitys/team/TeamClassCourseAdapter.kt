/*
 * Binds the course entries of a class detail to item_team_course rows. Each adapter holds one
 * CourseType, so every row it binds gets the title colour chosen for that type.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.team.TeamClassDetail
import com.pelmevo.zgjkj.ui.CourseType

class TeamClassCourseAdapter(
        private val context: Context,
        val courseType: CourseType
) : BaseQuickAdapter<TeamClassDetail.ClassCourseWrap.ClassCourse, BaseViewHolder>(R.layout.item_team_course) {
    override fun convert(viewHolder: BaseViewHolder?, course: TeamClassDetail.ClassCourseWrap.ClassCourse?) {
        bindCourse(viewHolder, course)
    }

    private fun bindCourse(viewHolder: BaseViewHolder?, course: TeamClassDetail.ClassCourseWrap.ClassCourse?) {
        // Either the holder or the item may arrive null; nothing is bound then.
        if (course == null || viewHolder == null) return
        // courseImage is treated as a path and appended to a fixed base address; the placeholder
        // drawable shows while the image loads.
        Glide
                .with(context)
                .load("https://files.portal.example/" + course.courseImage)
                .placeholder(R.drawable.yujiazai_2)
                .fallback(R.drawable.yujiazai_2)
                .centerCrop()
                .dontAnimate()
                .into(viewHolder.getView<View>(R.id.team_image) as ImageView)
        val title = viewHolder.getView<TextView>(R.id.team_course_title)
        title.text = course.courseName
        // MAJOR and ELECTIVE rows get a dark title, EXPIRED rows a light grey one.
        when (courseType) {
            CourseType.MAJOR, CourseType.ELECTIVE -> title.setTextColor(Color.parseColor("#383838"))
            CourseType.EXPIRED -> title.setTextColor(Color.parseColor("#ACACAC"))
        }
        viewHolder.setText(R.id.team_progress, PercentFormatter.formatPercent(course.userComplete))
    }
}
