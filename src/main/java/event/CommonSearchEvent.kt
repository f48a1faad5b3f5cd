package event

/** Search for keyword. */
class CommonSearchEvent(val keyword: String?)
