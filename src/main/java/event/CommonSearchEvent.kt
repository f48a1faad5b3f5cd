package event

/**
 * A keyword to search for, picked outside the search box (a history or hot word); the search
 * screen saves it to its history and searches it.
 */
class CommonSearchEvent(var keyword: String?)
