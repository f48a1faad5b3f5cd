/*
 * Holds one conference live entry decoded from JSON, with each property bound to its JSON key by
 * @SerializedName. Every constructor parameter has a default, so Kotlin generates a no-argument
 * constructor that Gson can call. Keys missing from the payload therefore keep these defaults
 * instead of JVM zero values.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * Flag-like fields are Int rather than Boolean, so callers compare numbers and read 0 when a key
 * is absent. Times such as startTime stay raw strings and are not parsed here. guests defaults to
 * null, so an absent list stays distinct from an empty one.
 */
data class ConferenceLiveBean(
    @SerializedName("authEnabled")
    val authEnabled: Int = 0,
    @SerializedName("authType")
    val authType: String = "",
    @SerializedName("commentEnabled")
    val commentEnabled: Int = 0,
    @SerializedName("conferenceId")
    val conferenceId: Int = 0,
    @SerializedName("conferenceSiteHidden")
    val conferenceSiteHidden: Int = 0,
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("hallsId")
    val hallsId: Int = 0,
    @SerializedName("healthcarePlatformHidden")
    val healthcarePlatformHidden: Int = 0,
    @SerializedName("hiddenComment")
    val hiddenComment: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("liveVideoStatus")
    val liveVideoStatus: Int = 0,
    @SerializedName("liveVideoUrl")
    val liveVideoUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("needLogin")
    val needLogin: Int = 0,
    @SerializedName("replayEnabled")
    val replayEnabled: Int = 0,
    @SerializedName("shareDescription")
    val shareDescription: String = "",
    @SerializedName("shareImageUrl")
    val shareImageUrl: String = "",
    @SerializedName("shareInfoEnabled")
    val shareInfoEnabled: Int = 0,
    @SerializedName("shareTitle")
    val shareTitle: String = "",
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("whitelistEnabled")
    val whitelistEnabled: Int = 0,
    @SerializedName("guests")
    val guests: List<String>? = null
)
