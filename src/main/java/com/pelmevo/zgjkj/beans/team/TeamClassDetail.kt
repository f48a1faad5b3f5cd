/*
 * Holds a team class's details: class metadata plus elective, expired and required course groups,
 * each wrapped with a count, course list and time; every field has a default, so a no-argument
 * instance is possible.
 */
package com.pelmevo.zgjkj.beans.team

data class TeamClassDetail(
        var classData: ClassData = ClassData(),
        var electiveList: ClassCourseWrap = ClassCourseWrap(),
        var expireList: ClassCourseWrap = ClassCourseWrap(),
        var requiredList: ClassCourseWrap = ClassCourseWrap()
) {
    data class ClassData(
            var classCoverImage: String = "",
            var className: String = "",
            var classTips: String = "",
            var headmaster: String = "",
            var learningSchedule: Float = 0f,
            var status: Int = 0,
            var dragEnabled: Int = 0,
            var type: Int = 0,
            var beginTime: String = "",
            var endTime: String = ""
    )

    /**
     * count is a separate field, and nothing here ties it to list.size.
     */
    data class ClassCourseWrap(
            var count: Int = 0,
            var list: List<ClassCourse> = listOf(),
            var time: Float = 0f
    ){

        /**
         * courseType defaults to -1, unlike the other numeric fields, which default to zero.
         */
        data class ClassCourse(
                var courseImage: String = "",
                var courseName: String = "",
                var id: Int = 0,
                var schedule: Float = 0f,
                var userComplete: Float = 0f,
                var courseType: Int = -1
        )
    }
}
