/*
 * Gson request body of four nullable strings, each sent under a JSON key matching its property
 * name; as a data class it gets value equality and copy.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class LoginByCodeBody(@SerializedName("mobile") var mobile: String? = null,
                           @SerializedName("smsnumber") var smsnumber: String? = null,
                           @SerializedName("areaCode") var areaCode: String? = null,
                           @SerializedName("registerSource") var registerSource: String? = null)
