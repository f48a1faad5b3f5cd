package event

/** Asks other players to stop; playing tells whether the sender itself is playing. */
class PlayStateEvent(val isVideo: Boolean = true, val playing: Boolean = false)
