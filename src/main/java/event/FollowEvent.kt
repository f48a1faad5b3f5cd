package event

/** The user followed (or unfollowed) memberCard; columnId tells which list it came from. */
class FollowEvent(val memberCard: String?, private val followed: Boolean, private val column: Int) {
    @get:JvmName("followedValue")
    val isFollowed: Boolean get() = followed

    fun isFollowed(): Boolean = followed

    fun isFollow(): Boolean = followed

    @get:JvmName("columnIdValue")
    val columnId: Int get() = column

    fun columnId(): Int = column
}
