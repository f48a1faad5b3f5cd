/*
 * Gson request body whose annotations set each JSON key, so classNotice is sent as "banjiBeizhu",
 * apart from notice; only id defaults to 0 rather than null.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class CreateClassBody(
        @SerializedName("banjiBeizhu")
        var classNotice: String? = null,
        @SerializedName("banjiname")
        var className: String? = null,
        @SerializedName("phoneNum") var phoneNum: String? = null,
        @SerializedName("notice") var notice: String? = null,
        @SerializedName("id") var id: Int? = 0)
