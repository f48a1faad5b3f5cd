package courseclass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.LinearLayout
import android.widget.TextView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.zhiku.databinding.ItemCourseLayoutBinding
import com.pelmevo.zhiku.ui.course.classes.CourseClassViewModel
import user.UserManager

/**
 * The courses of a second-level class, one block per third-level class (its name, then its
 * courses). The last block is stretched to the list's height (setListHeight) so that it can still
 * be scrolled to the top when a strip tab picks it. Opened to pick a class's courses (fromType not
 * 0, banJiId the class), a course's edit button makes it required or elective for the class.
 */
class CourseAdapter(
    context: Context,
    private val fromType: Int,
    private val banJiId: Int,
    private val courseType: Int,
    private val viewModel: CourseClassViewModel?
) : RecyclerArrayAdapter<CourseSecondClassBean.CoursesDTO>(context) {

    private var listHeight = 0

    fun setListHeight(height: Int) {
        listHeight = height
        if (count > 0) notifyItemChanged(count - 1 + headerCount)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val block = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BlockHolder(block)
    }

    /** A course row: cover, name, live state, heat; a tap opens the course. */
    private fun bindCourse(row: ItemCourseLayoutBinding, course: CourseSecondClassBean.CoursesDTO.CoursesBean) {
        row.tvCourseName.text = course.courseName ?: ""
        val image = course.imgurl ?: course.courseImage
        if (!image.isNullOrEmpty()) row.imageCourseCover.setImageURI(image)
        row.llLiveStatus.visibility = if (courseType != 0 && course.status == 1) View.VISIBLE else View.GONE
        row.tvLiveStatus.text = if (course.status == 1) "直播中" else (course.liveStartTime ?: "")
        row.liveHeatNum.text = if (course.showPv == 1) course.pv.toString() else (course.payNumberText ?: "")
        row.imageEditCourse.visibility = if (fromType != 0) View.VISIBLE else View.GONE
        row.imageEditCourse.isSelected = course.jigouCourseType == 1
        row.root.setOnClickListener {
            ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", course.courseId).navigation()
        }
    }

    private inner class BlockHolder(private val block: LinearLayout) : BaseViewHolder<CourseSecondClassBean.CoursesDTO>(block) {
        override fun setData(data: CourseSecondClassBean.CoursesDTO) {
            block.removeAllViews()
            val inflater = LayoutInflater.from(block.context)
            block.addView(TextView(block.context).apply {
                text = data.thirdName ?: ""
                textSize = 15f
                setPadding(24, 24, 24, 12)
            })
            data.courses?.forEach { course ->
                val row = ItemCourseLayoutBinding.inflate(inflater, block, false)
                bindCourse(row, course)
                row.imageEditCourse.setOnClickListener {
                    val status = if (course.jigouCourseType == 1) 0 else 1
                    viewModel?.teamCourseSet(course.id, UserManager.ConfigHolder.getInstance().getUserInfo().jigoucard, status, "$banJiId")
                    course.jigouCourseType = status
                    row.imageEditCourse.isSelected = status == 1
                }
                block.addView(row.root)
            }
            val last = dataPosition == count - 1
            block.minimumHeight = if (last && listHeight > 0) listHeight else 0
        }
    }
}
