/*
 * Holds the course fields shared by course events. The subclasses supply the event name and add
 * their own extra fields. from() fills these fields only from a CourseDetailBean.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.sensorsdata.SensorDataCommon
import user.UserManager

/**
 * This class has no event annotation, so its own eventName is null. Only subclasses can be
 * tracked.
 */
open class CourseCommonProps : SensorDataCommon() {

    /**
     * 课程id
     */
    @JvmField
    @SensorDataPropertyName("课程ID", "course_id")
    var courseId: String = ""

    /**
     * 课程名称
     */
    @JvmField
    @SensorDataPropertyName("课程名称", "course_name")
    var courseName: String = ""

    /**
     * 课程的课时数
     */
    @JvmField
    @SensorDataPropertyName("课程的课时数", "course_periods")
    var coursePeriods: Int = 0

    /**
     * 课程类型
     */
    @JvmField
    @SensorDataPropertyName("课程类型", "course_type")
    var courseType: String = ""

    /**
     * 内容类型
     */
    @JvmField
    @SensorDataPropertyName("内容类型", "content_type")
    var contentType: String = "course"

    /**
     * 讲师，多个讲师，字符串拼接用中文逗号分隔
     */
    @JvmField
    @SensorDataPropertyName("讲师", "lecturer")
    var lecturer: String = ""

    /**
     * 所属健康号
     */
    @JvmField
    @SensorDataPropertyName("所属健康号", "health_number")
    var healthNumber: String = ""

    /**
     * 内容标签：逗号分隔
     */
    @JvmField
    @SensorDataPropertyName("课程标签", "course_label")
    var courseLabel: String = ""

    /**
     * 课程定级
     */
    @JvmField
    @SensorDataPropertyName("课程定级", "course_level")
    var courseLevel: String = ""

    /**
     * 是否是vip
     */
    @JvmField
    @SensorDataPropertyName("是否是vip", "is_vip")
    var vip: Boolean = false

    /**
     * 是否需要认证
     */
    @JvmField
    @SensorDataPropertyName("是否需要认证", "need_authority")
    var needAuthority: Boolean = false

    /**
     * Any other source type falls to super, which logs a mismatch and leaves the fields unchanged.
     * contentType is never set here, so it keeps the value "course".
     */
    override fun from(source: Any) {
        when (source) {
            is CourseDetailBean -> {
                // The ID is stored as a string, whatever its type in the bean.
                courseId = source.courseId.toString()
                courseName = source.courseName ?: ""
                // The period count is the number of catalog entries; a null catalog gives 0.
                coursePeriods = source.catalog?.size ?: 0
                courseType = source.classify ?: ""
                // Names are joined with a full-width comma, so teachers A, B and C give "A，B，C".
                // takeIf skips reduce, which throws on an empty list, and null or empty lists give
                // "".
                lecturer = source.teachers?.takeIf { it.isNotEmpty() }
                    ?.map { it.teacherName }
                    ?.reduce { acc, s -> "${acc}，$s" } ?: ""
                healthNumber = source.author?.nickname ?: ""
                // needAuthority is true only when needLogin equals 2.
                needAuthority = source.needLogin == 2
                // Course tags are joined the same way as the lecturer names.
                courseLabel = source.courseTags?.takeIf { it.isNotEmpty() }?.reduce { acc, s -> "${acc}，$s" } ?: ""
                courseLevel = source.level ?: ""
                // vip describes the current user at call time, not the course.
                vip = UserManager.getInstance().isVip()
            }
            else -> super.from(source)
        }
    }
}
