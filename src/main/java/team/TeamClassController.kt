package team

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamClassDetail
import com.pelmevo.usercenter.databinding.ItemTeamCourseBinding
import com.pelmevo.usercenter.widget.TeamClassDetailCardView
import course.CourseType
import util.FormatUtil

/**
 * Fills one course block of a team class ([cardView]: compulsory, elective or expired courses) and
 * opens a course when it is tapped, with the team, the class and whether its progress may be
 * dragged; an expired course only says so.
 */
class TeamClassController(
    private val context: Context,
    private val cardView: TeamClassDetailCardView,
    private val teamId: Int,
    private val classId: Int
) {
    private var dragEnabled = false
    private val adapter = CourseAdapter(context, cardView.courseType)

    init {
        cardView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position ->
            val course = adapter.allData[position]
            if (cardView.courseType == CourseType.EXPIRED) {
                Toast.makeText(context, "此课程已失效哦～", Toast.LENGTH_SHORT).show()
            } else {
                ARouter.getInstance().build("/zhi_ku/course_detail")
                    .withInt("courseId", course.id)
                    .withInt("TEAM_ID", teamId)
                    .withInt("TEAM_CLASS_ID", classId)
                    .withInt("TEAM_CLASS_COURSE_TYPE", course.courseType)
                    .withBoolean("TEAM_ENABLE_PROGRESS_DRAG", dragEnabled)
                    .navigation(context)
            }
        }
    }

    /** [dragFlag] 1 lets the courses' progress be dragged; an expired block without courses is hidden. */
    fun bind(dragFlag: Int, count: Int, hours: Float, list: List<TeamClassDetail.ClassCourseWrap.ClassCourse>) {
        dragEnabled = dragFlag == 1
        if (cardView.courseType == CourseType.EXPIRED && list.isEmpty()) {
            cardView.visibility = View.GONE
        } else if (cardView.courseType == CourseType.EXPIRED) {
            cardView.visibility = View.VISIBLE
        }
        cardView.setCourseSummary(count, hours)
        adapter.clear()
        adapter.addAll(list)
    }

    private class CourseAdapter(context: Context, private val type: CourseType) :
        RecyclerArrayAdapter<TeamClassDetail.ClassCourseWrap.ClassCourse>(context) {

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val binding = ItemTeamCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<TeamClassDetail.ClassCourseWrap.ClassCourse>(binding.root) {
                override fun setData(data: TeamClassDetail.ClassCourseWrap.ClassCourse) {
                    Glide.with(binding.teamImage.context).load(data.courseImage).into(binding.teamImage)
                    binding.teamCourseTitle.text = data.courseName
                    binding.teamCourseTitle.setTextColor(
                        Color.parseColor(if (type == CourseType.EXPIRED) "#ACACAC" else "#383838")
                    )
                    binding.teamProgress.text = FormatUtil.formatProgress(data.userComplete)
                }
            }
        }
    }
}
