/*
 * Holds a user's display and ranking fields as Gson fills them from JSON keys matching each
 * SerializedName; keys that are absent leave the defaults of 0 or null.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class PresentDataBean {
    @SerializedName(value = "vipFlag")
    var vipFlag: Int = 0

    @SerializedName(value = "score")
    var score: Int = 0

    @SerializedName(value = "rank")
    var rank: Int = 0

    @SerializedName(value = "memCard")
    var memCard: String? = null

    @SerializedName(value = "nickName")
    var nickName: String? = null

    @SerializedName(value = "headImg")
    var headImg: String? = null
}
