package event

/** The project list was folded or unfolded. */
class FoldEvent(val isExpand: Boolean)
