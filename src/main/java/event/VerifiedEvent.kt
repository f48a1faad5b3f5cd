package event

/** Posted once the user finished verification. */
class VerifiedEvent
