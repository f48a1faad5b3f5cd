package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ItemCourseMoreLayoutBinding

/**
 * All courses of a class (the "more" page): cover, name, live state, heat. Opened to pick a
 * class's courses (fromType not 0) a course shows its edit button (a child click) marked when
 * the course is required. courseType: 0 courses, else lives.
 */
class CourseSecondAdapter(context: Context, private val fromType: Int, private val courseType: Int) :
        RecyclerArrayAdapter<CourseSecondClassBean.CoursesDTO.CoursesBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemCourseMoreLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class Holder(val binding: ItemCourseMoreLayoutBinding) :
            BaseViewHolder<CourseSecondClassBean.CoursesDTO.CoursesBean>(binding.root) {
        init {
            addOnClickListener(R.id.image_edit_course)
        }

        override fun setData(data: CourseSecondClassBean.CoursesDTO.CoursesBean) {
            binding.tvCourseName.text = data.courseName ?: ""
            val image = data.imgurl ?: data.courseImage
            if (!image.isNullOrEmpty()) binding.imageCourseCover.setImageURI(image)
            binding.llLiveStatus.visibility = if (courseType != 0 && data.status == 1) View.VISIBLE else View.GONE
            binding.tvLiveStatus.text = if (data.status == 1) "直播中" else (data.liveStartTime ?: "")
            binding.liveHeatNum.text = if (data.showPv == 1) data.pv.toString() else (data.payNumberText ?: "")
            binding.imageEditCourse.visibility = if (fromType != 0) View.VISIBLE else View.GONE
            binding.imageEditCourse.isSelected = data.jigouCourseType == 1
            binding.root.setOnClickListener {
                ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", data.courseId).navigation()
            }
        }
    }
}
