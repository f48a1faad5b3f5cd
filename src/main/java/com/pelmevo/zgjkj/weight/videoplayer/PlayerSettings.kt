package com.pelmevo.zgjkj.weight.videoplayer

/** The video player's settings for this run: which player the controller builds, lock-screen button on/off. */
class PlayerSettings private constructor() {

    /** 0: the controller's first player kind; any other value: the second. */
    var playerType = 0

    /** 1 shows the lock-screen button in full screen. */
    private var enableLockScreen = 0

    fun setEnableLockScreen(enable: Int) {
        enableLockScreen = enable
    }

    companion object {
        @JvmStatic
        val instance = PlayerSettings()
    }
}
