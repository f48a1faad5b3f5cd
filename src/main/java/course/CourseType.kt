package course

/**
 * The course blocks of a team class: compulsory, elective and expired courses. [value] is the
 * code the layouts give in their type attribute, [label] the block's title.
 */
enum class CourseType(private val code: Int, private val title: String) {
    MAJOR(1, "必修课"), ELECTIVE(2, "选修课"), EXPIRED(3, "失效课程");

    fun value(): Int = code

    fun label(): String = title
}
