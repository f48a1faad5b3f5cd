/*
 * Maps one knowledge-base list entry from JSON through Gson; the class has a no-argument
 * constructor, so any key missing from the payload leaves the declared default of 0 or null.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * @Description 我的知库知识库列表
 */
class KnowledgeBean
{
    @SerializedName("id")
    var id = 0
    @SerializedName("lesson_id")
    var lesson_id = 0
    @SerializedName("title")
    var title: String? = null
    @SerializedName("imgUrl")
    var imgUrl: String? = null
    @SerializedName("desc")
    var desc: String? = null
    @SerializedName("lit_pic")
    var lit_pic: String? = null
    @SerializedName("videoId")
    var videoId = 0
    @SerializedName("url")
    var url: String? = null
    @SerializedName("length")
    var length: String? = null
    @SerializedName("knowledgeUrl")
    var knowledgeUrl: String? = null
    // This is the numeric duration, while length above keeps a string form; the two come from
    // different keys and nothing here keeps them in step.
    @SerializedName("video_time")
    var video_time = 0
    @SerializedName("weight")
    var weight = 0
    // Timestamps stay as raw strings, and no date parsing happens here.
    @SerializedName("create_time")
    var create_time: String? = null
    @SerializedName("update_time")
    var update_time: String? = null
    @SerializedName("status")
    var status = 0
    @SerializedName("courseName")
    var courseName: String? = null
    @SerializedName("course_id")
    var course_id = 0
    @SerializedName("isdelete")
    var isdelete = 0
    @SerializedName("summary")
    var summary: String? = null
    @SerializedName("shareUrl")
    var shareUrl: String? = null
    @SerializedName("filepath")
    var filepath: String? = null
}
