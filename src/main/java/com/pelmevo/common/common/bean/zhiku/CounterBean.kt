/*
 * Maps a JSON payload onto mutable properties through Gson, with a nested PayListBean type for the
 * datas entries. Object fields start as null and numbers as zero, so missing keys leave those
 * values and callers must null-check.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class CounterBean {
    @SerializedName("coupons")
    var coupons: List<ZhiKuSecondListBean>? = null
    @SerializedName("datas")
    var datas: List<PayListBean>? = null
    @SerializedName("discount")
    var discount = 0
    @SerializedName("discountIcon")
    var discountIcon: String? = null
    @SerializedName("discountText")
    var discountText: String? = null
    @SerializedName("iconType")
    var iconType = 0
    @SerializedName("imgUrl")
    var imgUrl: String? = null
    @SerializedName("notes")
    var notes: List<String>? = null
    @SerializedName("orderId")
    var orderId: String? = null
    /**
     * Numeric prices and their Text strings come from separate keys, and nothing here derives one
     * from the other.
     */
    @SerializedName("originalPrice")
    var originalPrice = 0.0
    @SerializedName("originalPriceText")
    var originalPriceText: String? = null
    @SerializedName("paymentPrice")
    var paymentPrice = 0.0
    @SerializedName("price")
    var price = 0.0
    @SerializedName("priceText")
    var priceText: String? = null
    @SerializedName("thiftMoney")
    var thiftMoney: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("payTypeText")
    var payTypeText: String? = null

     /**
      * Declared nested rather than inner, so Gson can build it without an enclosing CounterBean.
      */
     class PayListBean {
        @SerializedName("balance")
        var balance = 0
        @SerializedName("balancable")
        var balanceAble = 0
        @SerializedName("desc")
        var desc: String? = null
        @SerializedName("id")
        var id: String? = null
        @SerializedName("imgUrl")
        var imgUrl: String? = null
        /**
         * The key "selected" fills isSelected, which stays a var so the flag can change after
         * parsing.
         */
        @SerializedName("selected")
        var isSelected = false
        @SerializedName("title")
        var title: String? = null
    }
}
