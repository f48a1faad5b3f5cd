/*
 * Holds one article message decoded from JSON by Gson, with each property filled from the key in
 * its SerializedName annotation. A property can be renamed freely, but changing a key string
 * changes which JSON field fills it.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class ArticleMessageBean {
    @SerializedName("authIcon")
    var authIcon: String? = null

    /**
     * A missing ctime leaves 0, like the other Int fields, so 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("ctime")
    var cTime: Long = 0

    @SerializedName("content")
    var content: String? = null

    @SerializedName("headimg")
    var headImg: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("imgurl")
    var imgUrl: String? = null

    @SerializedName("newsid")
    var newsId: Int = 0

    @SerializedName("news_type")
    var newsType: Int = 0

    @SerializedName("nickname")
    var nickName: String? = null

    @SerializedName("publishedtimestr")
    var publishedTimeStr: String? = null

    @SerializedName("reviewer")
    var reviewer: String? = null

    @SerializedName("title")
    var title: String? = null
}
