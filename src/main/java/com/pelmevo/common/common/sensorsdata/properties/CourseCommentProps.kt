package com.pelmevo.common.common.sensorsdata.properties

/**
 * 课程评论
 */
@SensorDataEventName("课程评论", "comment_course")
class CourseCommentProps : CourseCommonProps()
