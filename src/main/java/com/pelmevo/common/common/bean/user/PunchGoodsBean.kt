/*
 * Describes one sign-in or goods item for Gson, with the alreadySignIn and hasCoupon keys read
 * into properties that carry an is prefix.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class PunchGoodsBean {

    @SerializedName("actionUrl")
    var actionUrl: String? = null

    @SerializedName("day")
    var day: String? = null

    @SerializedName("id")
    var id: Int = 0

    /**
     * Decoded as an Int from the key spelled imageRsources, separate from the imageUrl string.
     */
    @SerializedName("imageRsources")
    var imageRsources: Int = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("integralText")
    var integralText: String? = null

    @SerializedName("alreadySignIn")
    var isAlreadySignIn: Boolean = false

    @SerializedName("hasCoupon")
    var isHasCoupon: Boolean = false

    @SerializedName("isToday")
    var isToday: Boolean = false

    @SerializedName("maxNums")
    var maxNums: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("num")
    var num: Int = 0

    /**
     * Decoded as an Int, not as text.
     */
    @SerializedName("numText")
    var numText: Int = 0

    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("url")
    var url: String? = null
}
