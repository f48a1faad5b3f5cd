/*
 * Gson data class of five nullable strings; smsCode is sent as "smsno", while password and pass go
 * out as two separate keys.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class ResetPwdBody(
        @SerializedName("mobile") var mobile: String? = null,
        @SerializedName("smsno") var smsCode: String? = null,
        @SerializedName("password") var password: String? = null,
        @SerializedName("pass") var pass: String? = null,
        @SerializedName("areaCode") var areaCode: String? = null)
