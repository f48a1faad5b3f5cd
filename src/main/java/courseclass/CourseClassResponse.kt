package courseclass

import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.CourseClassBean
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean

/**
 * What the course class screens get, one part per call: the class tree (apiType 0), one second-level
 * class with its courses and third levels (1), a page of a class's courses (2).
 */
class CourseClassResponse(
        private val courseClasses: List<CourseClassBean>? = null,
        private val secondClass: CourseSecondClassBean? = null,
        private val page: DataBean<List<CourseSecondClassBean.CoursesDTO.CoursesBean>>? = null
) {
    fun getCourseClasses() = courseClasses

    fun getSecondClass() = secondClass

    fun dataBean() = page
}
