package event

/** A push asked the app to start an action (such as syncing the identity). */
class PushActionEvent
