/*
 * Holds a meeting's live-details JSON response, which Gson reads through the @SerializedName keys.
 * The outer object has two Int fields and an optional live Entry carrying that session's settings,
 * times, share fields and whitelist. Callers must check live for null before reading any Entry
 * field.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson builds this class without running Kotlin defaults, so a
 * missing key leaves a field null or 0 whatever its declared type.
 */
data class MeetingLiveDetailsBean(
	@SerializedName("hasAgenda")
	val hasAgenda: Int,
	@SerializedName("hasGuest")
	val hasGuest: Int,
	@SerializedName("live")
	val live: Entry? = null
) {
	/**
	 * Time fields are mixed: createdAt, startTime, endTime and updatedAt are strings, while
	 * defaultStartTime and stopTime are Ints, so comparing them needs a conversion. A JSON true or
	 * false in any Int key makes Gson fail the parse.
	 */
	data class Entry(
		@SerializedName("authEnabled")
		val authEnabled: Int,
		@SerializedName("authType")
		val authType: String? = null,
		@SerializedName("commentEnabled")
		val commentEnabled: Int,
		@SerializedName("conferenceId")
		val conferenceId: Int,
		@SerializedName("conferenceSiteHidden")
		val conferenceSiteHidden: Int,
		@SerializedName("cover")
		val cover: String,
		@SerializedName("createdAt")
		val createdAt: String,
		@SerializedName("description")
		val description: String,
		@SerializedName("endTime")
		val endTime: String,
		@SerializedName("hallsId")
		val hallsId: Int,
		@SerializedName("healthcarePlatformHidden")
		val healthcarePlatformHidden: Int,
		@SerializedName("hiddenComment")
		val hiddenComment: Int,
		@SerializedName("id")
		val id: Int,
		@SerializedName("name")
		val name: String,
		@SerializedName("needLogin")
		val needLogin: Int,
		@SerializedName("replayEnabled")
		val replayEnabled: Int,
		@SerializedName("shareDescription")
		val shareDescription: String? = null,
		@SerializedName("shareImageUrl")
		val shareImageUrl: String? = null,
		@SerializedName("shareUrl")
		val shareUrl: String? = null,
		@SerializedName("shareTitle")
		val shareTitle: String? = null,
		@SerializedName("shareInfoEnabled")
		val shareInfoEnabled: Int,
		@SerializedName("sort")
		val sort: Int,
		@SerializedName("defaultStartTime")
		val defaultStartTime: Int,
		@SerializedName("stopTime")
		val stopTime: Int,
		@SerializedName("startTime")
		val startTime: String,
		@SerializedName("status")
		val status: Int,
		@SerializedName("updatedAt")
		val updatedAt: String,
		@SerializedName("whitelistEnabled")
		val whitelistEnabled: Int,
		@SerializedName("liveWhitelist")
		val liveWhitelist: List<String>? = null
	)
}
