/*
 * Holds the signed payment parameters for an order, with Gson mapping the lowercase JSON keys onto
 * camel-case nullable properties.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class OrderPayInfoBean {
    @SerializedName("appid")
    var appId: String? = null

    @SerializedName("partnerid")
    var partnerId: String? = null

    @SerializedName("prepayid")
    var prepayId: String? = null

    /**
     * The JSON key "package" is a Kotlin keyword, so it maps to the name packageEx.
     */
    @SerializedName("package")
    var packageEx: String? = null

    @SerializedName("noncestr")
    var nonceStr: String? = null

    @SerializedName("timestamp")
    var timestamp: String? = null

    @SerializedName("sign")
    var sign: String? = null

}
