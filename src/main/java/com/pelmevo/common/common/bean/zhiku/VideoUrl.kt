/*
 * Holds the playback details Gson reads for one video: a cover URL, a status, and an optional
 * playAuth and data string.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

data class VideoUrl(
    @SerializedName("coverURL")
    val coverURL: String,
    @SerializedName("playAuth")
    val playAuth: String? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: String? = null,
)
