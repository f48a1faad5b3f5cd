package event

/** A push said there is new content to show. */
class NewContentEvent
