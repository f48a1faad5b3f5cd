package event

/** Asks the meeting page to show more of its live list. */
class CheckMoreLiveEvent
