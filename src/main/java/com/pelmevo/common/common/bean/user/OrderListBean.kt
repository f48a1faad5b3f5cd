/*
 * Describes one entry of an order list for Gson decoding and matches OrderDescriptionBean key for
 * key, except that coupons holds CouponBean items, isNeedPay is read from the isNeedPay key and
 * type is read as a number.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class OrderListBean {
    /**
     * isNeedPay：是否需要付费, isVipIcon:是否是 vip 身份
     * */

    @SerializedName("coupons")
    var coupons: List<CouponBean>? = null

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

    @SerializedName("isNeedPay")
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
     * A nullable Int that starts at 0, so a missing key keeps 0 while an explicit JSON null sets
     * it to null, and callers must handle both.
     */
    @SerializedName("type")
    var type: Int? = 0

    /**
     * Defaults to an empty string rather than null.
     */
    @SerializedName("vipRecommendWord")
    var vipRecommendWord: String = ""
}
