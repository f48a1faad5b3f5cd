/*
 * Holds the live-course properties shared by the live event classes and fills them from course
 * beans. Each field carries its reported name through SensorDataPropertyName, and @JvmField
 * exposes it as a plain Java field. from() picks a mapping by the runtime type of source:
 * CourseDetailBean and CourseDataBean are copied field by field, and any other type goes to the
 * SensorDataCommon implementation. Fields that a branch does not assign keep their earlier values.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.sensorsdata.SensorDataCommon

import user.UserManager

import java.text.SimpleDateFormat
import java.util.Date

open class LiveCommonProps: SensorDataCommon() {

    @JvmField
    @SensorDataPropertyName(value = "live_periods", desc = "直播课时数")
    var livePeriods: Int = 0

    @JvmField
    @SensorDataPropertyName(value = "need_authority", desc = "是否需要认证")
    var needAuthority: Boolean = false

    @JvmField
    @SensorDataPropertyName(value = "is_vip", desc = "是否是vip")
    var vip: Boolean = false

    @JvmField
    @SensorDataPropertyName(value = "live_id", desc = "直播id")
    var liveId: String = ""

    @JvmField
    @SensorDataPropertyName(value = "live_name", desc = "直播名称")
    var liveName: String = ""

    /**
     * Starts as "live", and no from() branch overwrites it.
     */
    @JvmField
    @SensorDataPropertyName(value = "content_type", desc = "内容类型")
    var contentType: String = "live"

    @JvmField
    @SensorDataPropertyName(value = "live_lecturer", desc = "直播讲师")
    var liveLecturer: String = ""

    @JvmField
    @SensorDataPropertyName(value = "live_type", desc = "直播分类")
    var liveType: String = ""

    @JvmField
    @SensorDataPropertyName(value = "health_number", desc = "所属健康号")
    var healthNumber: String = ""

    @JvmField
    @SensorDataPropertyName(value = "live_label", desc = "直播标签")
    var liveLabel: String = ""

    @JvmField
    @SensorDataPropertyName(value = "live_level", desc = "直播定级")
    var liveLevel: String = ""

    @JvmField
    @SensorDataPropertyName(value = "live_start_time", desc = "直播开始时间")
    var liveStartTime: String = ""

    override fun from(source: Any) {
        when (source) {
            is CourseDetailBean -> {
                vip = UserManager.getInstance().isVip()
                liveId = source.courseId.toString() // 直播id 是int id 但还是转成string
                liveName = source.courseName ?: ""
                livePeriods = source.catalog?.size ?: 0
                // takeIf turns an empty list into null because reduce throws on an empty
                // collection, and that null falls back to "". Names are joined with a full-width
                // comma, so teachers A and B give "A，B".
                liveLecturer = source.teachers?.takeIf { it.isNotEmpty() }?.map { it.teacherName }?.reduce {it0, it1 -> "$it0，$it1" } ?: ""
                liveType = source.classify ?: ""
                healthNumber = source.author?.nickname ?: ""
                // Only a needLogin value of 2 counts as requiring authority; any other value gives
                // false.
                needAuthority = (source.needLogin == 2)
                liveLabel = source.courseTags?.takeIf { it.isNotEmpty() }?.reduce { s1, s2 -> "$s1，$s2" } ?: ""
                liveLevel = source.level ?: ""
                // stime is read as epoch milliseconds and formatted in the device's default time
                // zone, so 0 becomes 1970-01-01 08:00:00.000 under UTC+8.
                liveStartTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(source.stime))
            }
            is CourseDataBean -> {
                vip = UserManager.getInstance().isVip()
                liveId = source.courseId.toString() // 直播id 是int id 但还是转成string
                liveName = source.courseName ?: ""
                livePeriods = 1 // 不知道为什么只有1课时*_*
                // This branch clears liveType and healthNumber but never assigns liveLecturer or
                // liveLabel, which keep whatever an earlier from() call set.
                liveType = ""
                healthNumber = ""
                needAuthority = source.needLogin
                liveLevel = source.level ?: ""
                liveStartTime = source.startTime ?: ""
            }
            else -> {
                super.from(source)
            }
        }
    }

}
