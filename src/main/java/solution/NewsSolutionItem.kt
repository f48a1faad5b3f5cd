package solution

/** A solution row under an article (type 8): the solution's id, title, summary, cover and whether it can be consulted. */
data class NewsSolutionItem(
    val id: Int,
    val title: String?,
    val summary: String?,
    val cover: String?,
    val consultable: Boolean,
) {
    val solutionId: Int get() = id
    val solutionName: String? get() = title
}
