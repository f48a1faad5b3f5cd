package com.pelmevo.zhiku.ui.course.detail

/** A course's course_type: live, video, audio or other (played like video). */
enum class CourseType {
    Live, Video, Audio, Other
}
