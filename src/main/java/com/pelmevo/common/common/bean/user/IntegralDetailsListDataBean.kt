/*
 * Gson target for one list entry; scoreChange and date stay strings exactly as the JSON gives
 * them.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class IntegralDetailsListDataBean {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * Stays 0 when buttonType is missing, because Gson keeps the field's initial value.
     */
    @SerializedName("buttonType")
    var buttonType: Int = 0

    @SerializedName("buttonTitle")
    var buttonTitle: String? = null

    @SerializedName("scoreChange")
    var scoreChange: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("type")
    var type: Int = 0
}
