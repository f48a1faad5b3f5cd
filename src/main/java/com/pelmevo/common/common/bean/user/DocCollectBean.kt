/*
 * Holds one collected document, filled by Gson from annotated JSON keys. The flags default to
 * false and the numbers to 0 when a key is absent.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class DocCollectBean {
    @SerializedName("docformat")
    var docformat: String? = null
    @SerializedName("hascollection")
    var hascollection = false

    @SerializedName("haspay")
    var haspay = false

    @SerializedName("id")
    var id = 0

    @SerializedName("imgurl")
    var imgurl: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * price is an Int here, unlike the Double price in CourseCollectBean.
     */
    @SerializedName("price")
    var price = 0

    @SerializedName("priceText")
    var priceText: String? = null

    @SerializedName("priceTextVip")
    var priceTextVip: String? = null

    @SerializedName("readtimes")
    var readtimes = 0

    @SerializedName("uploader")
    var uploader: String? = null
}
