package event

/** Posted when a push-started action (such as an identity sync) has finished. */
class PushActionEndEvent
