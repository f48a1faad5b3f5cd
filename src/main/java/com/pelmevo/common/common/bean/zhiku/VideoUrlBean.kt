/*
 * Gson target for one video entry: an Int type, an optional video id and optional VideoUrl
 * details.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

data class VideoUrlBean(
    @SerializedName("type")
    val type: Int,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoUrlMap")
    val videoUrlMap: VideoUrl? = null
)
