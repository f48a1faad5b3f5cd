/*
 * Holds the details of one document as returned in JSON and mapped by Gson through each
 * @SerializedName key. It has no behaviour of its own. Some Kotlin names differ in case from their
 * keys, for example docFormat for "docformat" and pageTotal for "pagetotal", so the annotation
 * rather than the property name decides the mapping. The page list is a nested list of PageBean
 * entries.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-argument constructor, and a key missing
 * from the JSON leaves that property at its default.
 */
class DocDetailsBean {

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("docformat")
    var docFormat: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("isbuy")
    var isbuy: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("onlyvip")
    var onlyvip: Int = 0

    @SerializedName("pagetotal")
    var pageTotal: Int = 0

    /**
     * Remains null when the response has no "pages" key; callers must check before iterating.
     */
    @SerializedName("pages")
    var pages: ArrayList<PageBean>? = null


    @SerializedName("paypoint")
    var payPoint: Int = 0

    @SerializedName("shareImg")
    var shareImg: String? = null

    @SerializedName("shareTitle")
    var shareTitle: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null
    /**
     * The price fields are numeric Doubles, while priceText, priceTextVip and vipPrice are kept as
     * strings.
     */
    @SerializedName("price")
    var price: Double = 0.toDouble()
    @SerializedName("priceText")
    var priceText: String? = null

    @SerializedName("vipPriceNum")
    var vipPriceNum: Double = 0.toDouble()

    @SerializedName("isVip")
    var isVip: Int = 0

    @SerializedName("optIdentityFlag")
    var optIdentityFlag: Int = 0

    //开通vip提示
    @SerializedName("openVipTip")
    var openVipTip: String? = null

    @SerializedName("vipAuthority")
    var vipAuthority: Int = 0

    @SerializedName("vipPrice")
    var vipPrice: String? = null

    @SerializedName("payOperation")
    var payOperation: Int = 0

    @SerializedName("authCode")
    var authCode: String = ""

    @SerializedName("readCount")
    var readCount: String? = null

    @SerializedName("priceTextVip")
    var priceTextVip: String? = null


    @SerializedName("uploader")
    var uploader: String? = null
    @SerializedName("uploaderName")
    var uploaderName: String? = null
    @SerializedName("readPageNumber")
    var readPageNumber: Int = 0
    @SerializedName("discountIcon")
    var discountIcon: String? = null
    @SerializedName("collected")
    var collected: Boolean = false
    @SerializedName("hasAuth")
    var hasAuth: Boolean = false
    @SerializedName("authTemp")
    var authTemp: Int = 0
    @SerializedName("onlyvipIcon")
    var onlyVipIcon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * One page of the document: its page number and the URL of its content.
     */
    class PageBean {
        @SerializedName("pagenum")
        var pagenum: Int = 0

        @SerializedName("url")
        var url: String? = null
    }
}
