package com.pelmevo.common.common.sensorsdata.properties

/**
 * 课程详情页曝光
 */
@SensorDataEventName("课程详情页曝光", "course_detail_page_view")
class CourseDetailProps : CourseCommonProps()
