/*
 * Gson data class pairing a string lessonId with the integers liveId and lastCommentId; every
 * field is nullable and defaults to null.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class SendInteractiveBody(
        @SerializedName("lessonId") var lessonId: String? = null,
        @SerializedName("liveId") var liveId: Int? = null,
        @SerializedName("content") var content: String? = null,
        @SerializedName("lastCommentId") var lastCommentId: Int? = null)
