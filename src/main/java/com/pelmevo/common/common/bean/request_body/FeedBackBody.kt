/*
 * Gson request body of two nullable strings; phone is sent under the key "qq_phone" rather than
 * its property name.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class FeedBackBody(
        @SerializedName("content") var content: String? = null, @SerializedName("qq_phone") var phone: String? = null)
