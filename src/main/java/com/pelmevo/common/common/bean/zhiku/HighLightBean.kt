/*
 * Holds one highlight record whose properties are filled from JSON by Gson using the key in each
 * SerializedName, including the spelling lenght. It has no methods of its own beyond those a data
 * class generates.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, letting a
 * missing JSON key keep its empty-string or zero default.
 */
data class HighLightBean(
    @SerializedName("course_id")
    var course_id: Int = 0,
    @SerializedName("create_time")
    var create_time: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("filepath")
    var filepath: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("isdelete")
    var isdelete: Int = 0,
    @SerializedName("lenght")
    var lenght: Int = 0,
    @SerializedName("lesson_id")
    var lesson_id: Int = 0,
    @SerializedName("lesson_name")
    var lesson_name: String = "",
    @SerializedName("lit_pic")
    var lit_pic: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("summary")
    var summary: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("update_time")
    var update_time: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("videoId")
    var videoId: Int = 0,
    @SerializedName("video_time")
    var video_time: Int = 0,
    @SerializedName("weight")
    var weight: Int = 0
)
