/*
 * Holds a topic news detail that Gson fills. It includes a list of TopicDetails sections, and each
 * section groups NewsDataBean items in sublist and has its own isExpand flag.
 */
package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

class TopicNewsDetailBean {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("img")
    var img: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("publishedtime")
    var publishedtime = 0L

    @SerializedName("url")
    var url: String? = null

    @SerializedName("type")
    var type = 0

    @SerializedName("list")
    var list: List<TopicDetails>? = null

    class TopicDetails {
        @SerializedName("id")
        var id = 0

        @SerializedName("type")
        var type = 0

        @SerializedName("title")
        var title: String? = null

        /**
         * If the JSON has no sublist key, this stays an empty list, because Gson only sets fields
         * whose keys it finds.
         */
        @SerializedName("sublist")
        var sublist = ArrayList<NewsDataBean>()

        /**
         * Defaults to false when the JSON omits it, so a section starts collapsed.
         */
        @SerializedName("isExpand")
        var isExpand = false

    }

}
