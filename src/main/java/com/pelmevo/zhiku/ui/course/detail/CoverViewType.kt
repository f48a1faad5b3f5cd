package com.pelmevo.zhiku.ui.course.detail

/**
 * What the course cover shows over the player (CourseViewModel.getCoverViewType): nothing, or the
 * step the user must take first — appoint, authorise, sign in — alone or with the live state.
 */
enum class CoverViewType {
    /** 无遮挡 */
    NON,
    /** 开始学习 */
    AUTH,
    /** 签到 */
    SIGN,
    /** 预约 */
    APPOINTMENT,
    /** 预约+授权 */
    APPOINTMENT_AUTH,
    /** 预约+签到 */
    APPOINTMENT_SIGN,
    /** 开始学习+授权 */
    LIVE_AUTH,
    /** 开始学习+签到 */
    LIVE_SIGN,
    /** 直播中 */
    LIVE_WATCH,
    /** 回放处理中 */
    LIVE_PLAYBACK_PROCESSING
}
