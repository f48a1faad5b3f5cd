package event

/**
 * About the audio/video player page: action 1 when it closes (or is asked to close), 2 when it is
 * shown; or which news item (newsId, columnType) to play next.
 */
class VideoEvent(
    val newsId: Int? = null,
    val columnType: String? = null,
    val action: Int = 0,
    val audioBean: Any? = null,
    val isVideoPlaying: Boolean = false,
    val speedNum: Boolean = false
) {
    @get:JvmName("closeValue")
    val isClose: Boolean get() = action == 1

    fun isClose(): Boolean = action == 1
}
