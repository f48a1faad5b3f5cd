/*
 * Gson data class of two nullable strings; toMemberCard is sent under the key "tomemcard".
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class SendMsgBody(@SerializedName("tomemcard") var toMemberCard: String? = null,
                       @SerializedName("content") var content: String? = null)
