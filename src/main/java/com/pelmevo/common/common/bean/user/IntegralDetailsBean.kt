/*
 * Gson target for a JSON reply that holds a header object, a lastTime number and a datas list,
 * each mapped onto the nested classes.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class IntegralDetailsBean {
    @SerializedName("header")
    var header: IntegralDetailsHeaderBean? = null

    /**
     * Stays 0 when lastTime is missing, because Gson builds the object through its no-arg
     * constructor.
     */
    @SerializedName("lastTime")
    var lastTime: Long = 0

    /**
     * Stays null, not empty, when the JSON has no datas key.
     */
    @SerializedName("datas")
    var datas: List<IntegralDetailsDataBean>? = null

    class IntegralDetailsHeaderBean {
        @SerializedName("score")
        var score = 0

        @SerializedName("title")
        var title: String? = null

        @SerializedName("subTitle")
        var subTitle: String? = null

        @SerializedName("unit")
        var unit: String? = null

        @SerializedName("subScore")
        var subScore: Int = 0

    }

    class IntegralDetailsDataBean {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("type")
        var type: Int = 0

    }
}
