/*
 * Gson target for a live stream's like count, which is kept as a string.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * @Description 直播点赞
 */
class LiveSupportBean
{
    @SerializedName("likeNum")
    var likeNum: String? = null
}
