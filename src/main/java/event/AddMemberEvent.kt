package event

/** Posted after members were added to the organisation. */
class AddMemberEvent
