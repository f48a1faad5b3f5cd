package player

/**
 * Player choices for the whole app, set at start: the lock-screen setting and which player the
 * lesson controllers build (0: NiceVideoPlayer on the framework MediaPlayer, else AliNiceVideoPlayer).
 */
class PlayerSettings private constructor() {
    private var enableLockScreen = 0
    private var playerType = 1

    fun setEnableLockScreen(enable: Int) {
        enableLockScreen = enable
    }

    fun getPlayerType(): Int = playerType

    companion object {
        @JvmStatic
        val instance: PlayerSettings by lazy { PlayerSettings() }
    }
}
