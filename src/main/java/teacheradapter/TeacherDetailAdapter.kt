package teacheradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.usercenter.databinding.ItemTeacherChildCourseLayoutBinding

/**
 * A teacher's courses: cover, name, features, lessons and price (the original price beside a
 * discount); a tap opens the course.
 */
class TeacherDetailAdapter(context: Context) : RecyclerArrayAdapter<CourseDataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTeacherChildCourseLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<CourseDataBean>(binding.root) {
            override fun setData(data: CourseDataBean) {
                binding.imageCourseCover.setImageURI(data.imgurl)
                binding.tvCourseName.text = data.courseName
                binding.tvCourseDesc.text = data.courseFeatures
                binding.tvLessonClassNumber.text = data.lessonText
                binding.tvCoursePrice.text = data.discountPriceText ?: data.priceText
                binding.tvCourseOriginalPrice.text = data.originPriceText
                binding.tvCourseOriginalPrice.visibility = if (data.originPriceText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvSnapUp.text = data.buttonText
                binding.tvSnapUp.visibility = if (data.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.root.setOnClickListener {
                    ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", data.courseId).navigation()
                }
            }
        }
    }
}
