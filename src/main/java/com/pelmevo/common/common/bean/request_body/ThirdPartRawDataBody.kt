/*
 * Request body pairing an id and platform with a nested raw-data object, which Gson writes as a
 * JSON object under the rawData key holding headimgurl, nickname, openid and sex.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class ThirdPartRawDataBody {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("rawData")
    var rawData: RawDataBody? = null

    class RawDataBody {
            @SerializedName("headimgurl")
            var headimgurl: String? = null
            @SerializedName("nickname")
            var nickname: String? = null
            @SerializedName("openid")
            var openid: String? = null
            @SerializedName("sex")
            var sex: Int? = null
    }
}
