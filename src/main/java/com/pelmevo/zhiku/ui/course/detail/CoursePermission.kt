package com.pelmevo.zhiku.ui.course.detail

/** What the user may do with a course now (CourseViewModel). */
enum class CoursePermission {
    /** 已学习 */
    PERMISSION_LEARNED,
    /** 未学习 */
    PERMISSION_NOT_LEARNED,
    /** 需授权 */
    PERMISSION_AUTH,
    /** 需签到 */
    PERMISSION_SIGN,
    /** 需预约 */
    PERMISSION_APPOINTMENT,
    /** 试学 */
    PERMISSION_TRAIL,
    /** 无效 */
    PERMISSION_INVALID
}
