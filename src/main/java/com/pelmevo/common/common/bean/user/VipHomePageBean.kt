/*
 * Holds header text, a notice, four time totals, a learning rate and a help page URL, all kept as
 * the strings the JSON supplies. Any missing key stays null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class VipHomePageBean {
    // 顶部文字
    @SerializedName("title")
    var title: String? = null

    @SerializedName("notice")
    var notice: String? = null

    @SerializedName("yesterdayTime")
    var yesterdayTime: String? = null

    @SerializedName("weekTime")
    var weekTime: String? = null

    @SerializedName("monthTime")
    var monthTime: String? = null

    @SerializedName("totalTime")
    var totalTime: String? = null

    @SerializedName("learningRate")
    var learningRate: String? = null

    @SerializedName("helpPageUrl")
    var helpPageUrl: String? = null

}
