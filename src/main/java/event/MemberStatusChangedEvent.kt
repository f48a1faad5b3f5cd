package event

/** Posted after the user's member status (verification) changed. */
class MemberStatusChangedEvent
