package com.common.video.em

/** Player screen mode: in the page (Small) or landscape full screen (Full). */
enum class ScreenMode { Small, Full }
