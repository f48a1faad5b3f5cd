/*
 * Holds a detail record decoded by Gson, with its CourseDataBean list, counts and share fields;
 * absent keys keep 0 or null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.CourseDataBean

class TeacherDetailsBean {
    @SerializedName("authorId")
    var authorId = 0

    /**
     * Filled from the key "courseDatas"; it is null, not empty, when the key is absent.
     */
    @SerializedName("courseDatas")
    var courseDataList: MutableList<CourseDataBean>? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("introduction")
    var introduction: String? = null

    @SerializedName("lastTime")
    var lastTime: Long = 0

    @SerializedName("learningCount")
    var learningCount: String? = null

    /**
     * Bound to the key "lessionCount", so the annotation must keep that exact text to match the
     * JSON; the count arrives as a string.
     */
    @SerializedName("lessionCount")
    var lessonCount: String? = null

    @SerializedName("loadMore")
    var loadMore: String? = null

    @SerializedName("nick")
    var nick: String? = null

    @SerializedName("refresh")
    var refresh: String? = null

    @SerializedName("shareDesc")
    var shareDesc: String? = null

    @SerializedName("shareImg")
    var shareImg: String? = null

    @SerializedName("shareTitle")
    var shareTitle: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null


}
