package homeevents

/** Asks the home screen to open the column editor. */
class ColumnOpenEvent
