package event

/** The status a push carried. */
class PushStatusEvent(val status: String)
