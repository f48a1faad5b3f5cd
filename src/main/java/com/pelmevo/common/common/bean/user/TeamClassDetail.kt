/*
 * Holds a class-detail payload that Gson fills from JSON by the @SerializedName keys: one
 * ClassData block plus three ClassCourseWrap groups of courses. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor and keys absent from the JSON keep those
 * defaults instead of becoming null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Root object; electiveList, expireList and requiredList share one wrapper type, so each group is
 * read through the same fields.
 */
data class TeamClassDetail(
    @SerializedName("classData")
    var classData: ClassData = ClassData(),
    @SerializedName("electiveList")
    var electiveList: ClassCourseWrap = ClassCourseWrap(),
    @SerializedName("expireList")
    var expireList: ClassCourseWrap = ClassCourseWrap(),
    @SerializedName("requiredList")
    var requiredList: ClassCourseWrap = ClassCourseWrap()
) {
    /**
     * Class header fields; status, dragEnabled and type arrive as plain integers and are not
     * interpreted here.
     */
    data class ClassData(
        @SerializedName("classCoverImage")
        var classCoverImage: String = "",
        @SerializedName("className")
        var className: String = "",
        @SerializedName("classTips")
        var classTips: String = "",
        @SerializedName("headmaster")
        var headmaster: String = "",
        @SerializedName("learningSchedule")
        var learningSchedule: Float = 0f,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("dragEnabled")
        var dragEnabled: Int = 0,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("beginTime")
        var beginTime: String = "",
        @SerializedName("endTime")
        var endTime: String = "",
    )

    /**
     * count and list are separate fields, so count is not derived from list.size.
     */
    data class ClassCourseWrap(
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("list")
        var list: List<ClassCourse> = emptyList(),
        @SerializedName("time")
        var time: Float = 0f
    ) {
        /**
         * courseType defaults to -1 rather than 0, so a missing key stays distinguishable from a
         * sent 0.
         */
        data class ClassCourse(
            @SerializedName("courseImage")
            var courseImage: String = "",
            @SerializedName("courseName")
            var courseName: String = "",
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("schedule")
            var schedule: Float = 0f,
            @SerializedName("userComplete")
            var userComplete: Float = 0f,
            @SerializedName("courseType")
            var courseType: Int = -1,
        )
    }
}
