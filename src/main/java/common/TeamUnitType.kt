package common

/**
 * The three kinds of unit a learning team holds, each shown in its own TeamUnitView on the team's
 * home page and listed on its own page; title is the heading of that view. Passed between the two
 * screens as a Serializable extra.
 */
enum class TeamUnitType(val title: String) {
    CLASS("课程"),
    EXAM("考试"),
    EXERCISE("练习")
}
