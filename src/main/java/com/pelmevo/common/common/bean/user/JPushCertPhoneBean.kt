/*
 * Gson model holding a single phone number field read from JSON.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * JPush校验过后的手机号
 */
class JPushCertPhoneBean {
    @SerializedName(value = "phoneNumber")
    var phoneNumber: String? = null
}
