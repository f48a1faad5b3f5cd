/*
 * Records which share type a course was shared through, beside the course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("分享课程到", "share_course_to")
class CourseShareActionProps(
    @SensorDataPropertyName("分享方式", "share_type") var shareType: String = ""
) : CourseCommonProps()
