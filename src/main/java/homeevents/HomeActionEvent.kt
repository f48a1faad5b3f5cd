package homeevents

/** Asks the home screen to act: 1 opens sign-in, 2 the auth ad dialog. */
class HomeActionEvent(val action: Int)
