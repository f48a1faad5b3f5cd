package event

/** A member's admin flag changed (index is the member's row); without arguments: reload the members. */
class UserManageEvent(val index: Int = -1, val isAdmin: Boolean = false)
