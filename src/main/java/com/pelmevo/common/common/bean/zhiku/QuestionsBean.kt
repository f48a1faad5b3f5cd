/*
 * Describes a list response read by Gson: page-level flags, counts and images, a list of
 * InteractiveBean items with nested Answers, and a list of PrizeBean records. Only the
 * @SerializedName keys tie properties to the JSON, so renaming a Kotlin property is harmless but
 * changing a key breaks the mapping. Each property is a mutable var whose default stays when its
 * key is absent.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * 即问即答列表类
 */
class QuestionsBean {

    @SerializedName("isAreLike")
    var isAreLike = false

    @SerializedName("likeNum")
    var likeNum = 0

    /**
     * Properties prefixed with is map to keys without that prefix, as here and for ljVisible and
     * hasCoupon, whereas isAreLike keeps the prefix in its key.
     */
    @SerializedName("scVisible")
    var isScVisible = false

    @SerializedName("scUrl")
    var scUrl: String? = null

    @SerializedName("ljVisible")
    var isLjVisible = false

    @SerializedName("hasCoupon")
    var isHasCoupon: Boolean = false // 是否有优惠券

    @SerializedName("couponPrice")
    var couponPrice: String? = null

    @SerializedName("hdlianxiFlag")
    var hdlianxiFlag = 0
    @SerializedName("hdlianxiImage")
    var hdlianxiImage: String? = null

    /**
     * Both lists stay null when their keys are missing, so callers must null-check before
     * iterating.
     */
    @SerializedName("datas")
    var datas: List<InteractiveBean>? = null

    @SerializedName("prizeList")
    var prizeList: List<PrizeBean>? = null

    /**
     * 即问即答列表item
     */
    class InteractiveBean(ptype: Int = 0) {

        /**
         * Taken from the constructor so local code can build an item with a chosen ptype; Gson
         * overwrites it when the key is present.
         */
        @SerializedName("ptype")
        var ptype: Int = ptype

        /**
         * Defaults to 1 rather than 0 and keeps that value when ctype is omitted, because every
         * constructor parameter has a default and Gson can use the resulting no-argument
         * constructor.
         */
        @SerializedName("ctype")
        var ctype: Int = 1

        @SerializedName("img")
        var img: String? = null

        /**
         * 公告链接
         */
        @SerializedName("noticeUrl")
        var noticeUrl: String? = null
        @SerializedName("headimg")
        var headimg: String? = null
        @SerializedName("memcard")
        var memcard: String? = null
        @SerializedName("nickname")
        var nickname: String? = null
        /**
         * Nullable so a missing price stays null instead of reading as 0.0.
         */
        @SerializedName("price")
        var price: Double? = null

        /**
         * 回答内容
         */
        @SerializedName("content")
        var content: String? = null
        @SerializedName("numberText")
        var numberText: String? = null

        @SerializedName("time")
        var time: Long = 0

        @SerializedName("id")
        var id = 0

        @SerializedName("lessonId")
        var lessonId: String? = null

        /**
         * 是否是创建者
         */
        @SerializedName("isAsk")
        var isAsk = false

        /**
         * 是否是答主
         */
        @SerializedName("authType")
        var isAuthType = false

        /**
         * 是否vip
         */
        @SerializedName("vip")
        var vip = 0

        /**
         * 回答集合
         */
        @SerializedName("answers")
        var answers: List<Answers>? = null

        /**
         * 相同问题次数
         */
        @SerializedName("sameAskNum")
        var sameAskNum = 0

        /**
         * vip icon
         */
        @SerializedName("vipIcon")
        var vipIcon: String? = null

        /**
         * auth icon
         */
        @SerializedName("authIcon")
        var authIcon: String? = null

        @SerializedName("authTypeName")
        var authTypeName: String? = null

        @SerializedName("imgCode")
        var imgCode: String? = null

        class Answers {

            @SerializedName("answer")
            var answer: String? = null

            @SerializedName("time")
            var time: Long = 0

            @SerializedName("nickname")
            var nickname: String? = null
        }
    }

    class PrizeBean {
        @SerializedName("jp")
        var jp: String? = null

        @SerializedName("jpImageUrl")
        var jpImageUrl: String? = null

        @SerializedName("time")
        var time: Long = 0

        @SerializedName("keyWord")
        var keyWord: String? = null

        @SerializedName("prizeId")
        var prizeId = 0
    }
}
