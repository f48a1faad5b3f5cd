/*
 * Mutable record of one team class's fields; every property has a default, so it can be built
 * without arguments.
 */
package com.pelmevo.zgjkj.beans.team

data class TeamCommonClass(
    var classCoverImage: String = "",
    var classId: Int = 0,
    var className: String = "",
    var classStatus: Int = 0,
    var classTotalPeople: Int = 0,
    var endTime: String = "",
    var learnedPeople: Int = 0,
    var learnedSchedule: Float = 0f
)
