/*
 * Models a Gson-parsed second-level course listing: a list of third-level categories plus course
 * groups, each group keyed by a third-level code and name. Each group holds course records with
 * display, live, VIP and tag fields, and each tag carries an id and title. Absent lists stay null
 * and absent numbers stay 0, so readers must null-check.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class CourseSecondClassBean {

    @SerializedName("courses")
    var courses: List<CoursesDTO>? = null

    @SerializedName("thirdLevel")
    var thirdLevel: List<ThirdLevelDTO>? = null

    /**
     * One group of courses under a third-level code and name; both the outer response and this
     * group use a key named courses.
     */
    class CoursesDTO {
        @SerializedName("courses")
        var courses: List<CoursesBean>? = null

        @SerializedName("thirdLevel")
        var thirdLevel = 0

        @SerializedName("thirdName")
        var thirdName: String? = null

        class CoursesBean {
            /**
             * Filled from the annotation's JSON key, not the property name, so renaming the
             * property leaves parsing unchanged, while changing the key string breaks it.
             */
            @SerializedName("xianyusunflag")
            var countyFlag = 0

            @SerializedName("courseId")
            var courseId = 0

            @SerializedName("courseImage")
            var courseImage: String? = null

            @SerializedName("courseName")
            var courseName: String? = null

            /**
             * Times such as createTime, liveDay and liveStartTime stay raw strings; nothing here
             * parses them.
             */
            @SerializedName("createTime")
            var createTime: String? = null

            @SerializedName("downloadFlag")
            var downloadFlag = 0

            @SerializedName("id")
            var id = 0

            @SerializedName("imgurl")
            var imgurl: String? = null

            @SerializedName("islive")
            var islive = 0

            @SerializedName("isvip")
            var isvip = 0

            @SerializedName("jigouCourseType")
            var jigouCourseType = 0

            @SerializedName("liveDay")
            var liveDay: String? = null

            @SerializedName("liveStartTime")
            var liveStartTime: String? = null

            @SerializedName("needlogin")
            var needlogin = 0

            @SerializedName("payNumberText")
            var payNumberText: String? = null

            @SerializedName("pv")
            var pv = 0

            @SerializedName("recommendFlag")
            var recommendFlag = 0

            @SerializedName("showPv")
            var showPv = 0

            @SerializedName("status")
            var status = 0

            /**
             * Null, not an empty list, when the key is missing.
             */
            @SerializedName("tags")
            var tags: List<TagsDTO>? = null

            @SerializedName("tuijiantitle")
            var tuijiantitle: String? = null

            @SerializedName("type")
            var type = 0

            @SerializedName("ugcFlag")
            var ugcFlag = 0

            @SerializedName("url")
            var url: String? = null

            @SerializedName("urlapp")
            var urlapp: String? = null

            @SerializedName("vipSaleFlag")
            var vipSaleFlag = 0

            @SerializedName("xianyuflag")
            var xianyuflag = 0

            class TagsDTO {
                @SerializedName("tagId")
                var tagId = 0

                @SerializedName("title")
                var title: String? = null
            }
        }
    }

    /**
     * A third-level category entry with its id and name, carrying the first and second level codes
     * as plain numbers.
     */
    class ThirdLevelDTO {
        @SerializedName("firstLevel")
        var firstLevel = 0

        @SerializedName("id")
        var id = 0

        @SerializedName("name")
        var name: String? = null

        @SerializedName("secondLevel")
        var secondLevel = 0
    }
}
