package event

/** Posted after the user saved new profile labels. */
class LabelChangeEvent
