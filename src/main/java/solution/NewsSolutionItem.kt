package solution

/**
 * A solution row under an article (NewsDetailData of type 8): the solution's id, title, summary
 * and cover, and whether its consult button shows.
 */
data class NewsSolutionItem(
    val id: Int,
    val title: String?,
    val summary: String?,
    val cover: String?,
    val showConsult: Boolean
)
