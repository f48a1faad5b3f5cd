/*
 * Holds one order's details as decoded by Gson, each property filled from the JSON key named in
 * its SerializedName annotation. A key missing from the JSON leaves the initializer value in
 * place, so numbers read 0, flags read false and most strings read null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class OrderDescriptionBean {
    /**
     * isNeedPay：是否需要付费, isVipIcon:是否是 vip 身份
     * */

    @SerializedName("coupons")
    var coupons: List<ZhiKuSecondListBean>? = null

    @SerializedName("createTime")
    var createTime: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("giftShareDesc")
    var giftShareDesc: String? = null

    @SerializedName("giftShareImage")
    var giftShareImage: String? = null

    @SerializedName("giftShareTitle")
    var giftShareTitle: String? = null

    @SerializedName("giftShareUrl")
    var giftShareUrl: String? = null

    @SerializedName("goodsId")
    var goodsId: Int = 0

    @SerializedName("image")
    var image: String? = null

    /**
     * Read from the JSON key needPay, while OrderListBean reads the same property from isNeedPay.
     */
    @SerializedName("needPay")
    var isNeedPay: Boolean = false

    @SerializedName("isVipIcon")
    var isVipIcon: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("payTime")
    var payTime: String? = null

    @SerializedName("priceString")
    var priceString: String? = null

    @SerializedName("realPay")
    var realPay: String? = null

    @SerializedName("routerUrl")
    var routerUrl: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("statusString")
    var statusString: String? = null

    /**
     * Kept as text here, while OrderListBean decodes type as a nullable Int.
     */
    @SerializedName("type")
    var type: String? = null

    /**
     * This is the only non-null String in the class, so a missing key leaves it as the empty
     * string.
     */
    @SerializedName("vipRecommendWord")
    var vipRecommendWord: String = ""
}
