package event

/**
 * Posted when a class course is set required (1), elective (0) or unset (2): the college page
 * loads its courses again.
 */
class CourseType(val courseId: Int, val type: Int, val position: Int)
