/*
 * End-of-lesson study event, which adds the lesson ID, progress in seconds and effective duration
 * to the shared course fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * The inherited from() fills only the course fields, so the caller must set the lesson values.
 */
@SensorDataEventName("课时学习", "end_period_study")
class CourseLessonEndProps(

    /**
     * 课时id
     */
    @SensorDataPropertyName(desc = "课时id", value = "course_period_number") var courseLessonId: Int = 0,

    /**
     * 课时进度
     */
    @SensorDataPropertyName(desc = "课时进度 (单位：秒)", value = "course_period_progress") var courseLessonProgress: Long = 0,

    /**
     * 学习有效时长
     */
    @SensorDataPropertyName(desc = "学习有效时长", value = "effect_duration") var effectDuration: Long = 0,

    ) :
    CourseCommonProps()
