package event

/**
 * Posted when a course's standing in a class changed (type: 1 required, 0 elective, 2 taken out),
 * so the lists showing the class's courses can update; from tells which screen changed it.
 */
class CourseType(val courseId: Int, val type: Int, val from: Int)
