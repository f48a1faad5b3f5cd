/*
 * Request body for a pay binding whose four nullable string properties default to null and are
 * written by Gson under their annotated keys.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class ThirdPartPayBindBody(
        @SerializedName("openid")
        var openid: String? = null,
        @SerializedName("flag")
        var flag: String? = null, @SerializedName("nickname")
        var nickname: String? = null, @SerializedName("headimg")
        var headimg: String? = null
)
