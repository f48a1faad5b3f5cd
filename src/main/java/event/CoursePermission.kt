package event

/**
 * Posted by the search screen when a new keyword is searched while the results already show:
 * the results load again for it.
 */
class CoursePermission
