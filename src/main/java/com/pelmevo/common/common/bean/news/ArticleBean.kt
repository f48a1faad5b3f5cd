/*
 * Describes one news article read by Gson, including the text, link and image used when sharing
 * it.
 */
package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

class ArticleBean {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("publishedtimestr")
    var publishedTimeStr: String? = null

    @SerializedName("newsid")
    var newsId: String? = null

    @SerializedName("routerUrl")
    var routerUrl: String? = null

    /**
     * Unlike the nullable strings, isHot and commentAble start as false and keep that value when
     * the JSON omits ishot or commable.
     */
    @SerializedName("ishot")
    var isHot: Boolean = false

    @SerializedName("commable")
    var commentAble: Boolean = false

    @SerializedName("shareDesc")
    var shareDesc: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null

    @SerializedName("shareImg")
    var shareImg: String? = null
}
