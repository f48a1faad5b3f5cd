package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

/**
 * Description：修改用户信息
 * */
class UpdateUserInfoBody(
        @SerializedName("memcard")
        var memcard: String = "",
        @SerializedName("backgroudImage")
        var backgroudImage: String? = null,
        @SerializedName("photo")
        var photo: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("summary")
        var summary: String? = null,
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("checkText")
        var checkText: String? = null
)
