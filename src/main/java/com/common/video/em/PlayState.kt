package com.common.video.em

/** Play button state shown by the control bar. */
enum class PlayState { Playing, NotPlaying }
