/*
 * Gson target that pairs a topic's type string with an optional DocDataBean payload.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class TopicDataBean {
     @SerializedName("docData")
     var docData: DocDataBean? = null

     @SerializedName("type")
     var type: String? = null
}
