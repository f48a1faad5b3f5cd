package event

/**
 * A player went full screen or back: type says which screen's player (1 topic, 2 knowledge
 * points, 3 user centre), orientation is 0 for portrait and 1 for landscape, position the list row
 * of the player.
 */
class OrientationEvent @JvmOverloads constructor(
    val type: Int,
    val orientation: Int,
    val position: Int = 0
) {
    val state: Int get() = orientation

    val source: Int get() = type

    fun type(): Int = type

    fun orientation(): Int = orientation
}
