package event

/** The user followed (or unfollowed) a theme. */
class ThemeFollowEvent(private val themeId: Int, private val follow: Boolean) {
    fun getThemeId(): Int = themeId

    fun isFollow(): Boolean = follow
}
