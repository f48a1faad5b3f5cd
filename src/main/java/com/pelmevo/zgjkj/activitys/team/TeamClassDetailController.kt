/*
 * Ties one TeamClassDetailCardView to a course adapter built for the card's course type, and opens
 * CollegeCurriculumActivity when a MAJOR or ELECTIVE course is tapped. The extras passed are the
 * course id, team, class, the course's own type and whether progress dragging is allowed.
 * updateCourses fills the list and sets that drag flag. The flag is read at tap time, so the
 * latest update decides it.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity
import com.pelmevo.zgjkj.beans.team.TeamClassDetail
import com.pelmevo.zgjkj.ui.CourseType
import com.pelmevo.zgjkj.ui.TeamClassDetailCardView

class TeamClassDetailController(val context: Context, private val cardView: TeamClassDetailCardView, val teamId: Int, val classId: Int) {

    /**
     * Only a progressFlag of exactly 1 enables dragging; 0 or 2 both give false.
     */
    private var progressDragEnabled: Boolean = false
    val courseAdapter = TeamClassCourseAdapter(context, cardView.courseType)

    init {
        cardView.recyclerView?.adapter = courseAdapter
        courseAdapter.setOnItemClickListener { _, _, position ->
            when (courseAdapter.courseType) {
                CourseType.MAJOR, CourseType.ELECTIVE -> {
                    val intent = Intent(context, CollegeCurriculumActivity::class.java)
                    intent.putExtra("courseId", courseAdapter.data[position].id)
                    intent.putExtra("TEAM_ID", teamId)
                    intent.putExtra("TEAM_CLASS_COURSE_TYPE", courseAdapter.data[position].courseType)
                    intent.putExtra("TEAM_CLASS_ID", classId)
                    intent.putExtra("TEAM_ENABLE_PROGRESS_DRAG", progressDragEnabled)
                    CollegeCurriculumActivity.launchActivity(context, intent)
                }
                CourseType.EXPIRED -> Toast.makeText(context, "此课程已失效哦～", Toast.LENGTH_SHORT).show()
                else -> {
                }
            }

        }
    }


    fun updateCourses(progressFlag: Int, total: Int, rate: Float, list: List<TeamClassDetail.ClassCourseWrap.ClassCourse>) {
        progressDragEnabled = progressFlag == 1
        // An expired card with no courses is hidden, and shown again once it has courses. Its data
        // is still set below.
        if (cardView.courseType == CourseType.EXPIRED && list.isEmpty()) {
            cardView.visibility = View.GONE
        } else if (cardView.courseType == CourseType.EXPIRED) {
            cardView.visibility = View.VISIBLE
        }
        cardView.setData(total, rate)
        courseAdapter.setNewData(list)
    }
}
