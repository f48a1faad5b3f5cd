/*
 * Gson body holding a nullable list of UpDateBean entries.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class MessageNoticeBody {
    @SerializedName("update")
    var update: List<UpDateBean>? = null


    class UpDateBean {
        /**
         * Sent under the lowercase key "maxtime" and defaults to zero, like position.
         */
        @SerializedName("maxtime")
        var maxTime: Long = 0
        @SerializedName("position")
        var position: Int = 0
    }
}
