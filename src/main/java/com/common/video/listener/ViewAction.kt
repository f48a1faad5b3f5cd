package com.common.video.listener

import com.common.video.em.ScreenMode

/** A view that the player shows and hides (controls, gestures). */
interface ViewAction {
    /** Normal: may be shown again; End: stays hidden until reset (error, replay). */
    enum class HideType { Normal, End }

    fun reset()

    fun show()

    fun hide(hideType: HideType)

    fun setScreenModeStatus(screenMode: ScreenMode)
}
