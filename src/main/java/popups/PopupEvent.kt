package popups

/** Posted when a home pop-up has been added or closed: the home screen shows the next one. */
class PopupEvent
