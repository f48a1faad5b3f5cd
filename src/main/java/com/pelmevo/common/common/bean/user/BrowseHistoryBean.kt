/*
 * Holds one browse history entry decoded by Gson from JSON. Each property takes the value under
 * its annotated key. Nearly every value stays a raw string, so any parsing or formatting is left
 * to the code that reads the entry. A key missing from the JSON keeps the default of null or 0.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class BrowseHistoryBean {
    @SerializedName("id")
    var id: Int = 0

    /**
     * The key must match the JSON spelling exactly as written here, or the flag silently stays 0.
     */
    @SerializedName("titelFlag")
    var titelFlag: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("hasPay")
    var hasPay: Int = 0

    @SerializedName("priceText")
    var priceText: String? = null

    /**
     * The numeric price and the display texts arrive as separate fields, and nothing here keeps
     * them consistent.
     */
    @SerializedName("price")
    var price: Int = 0

    @SerializedName("learningCount")
    var learningCount: String? = null

    @SerializedName("videoLength")
    var videoLength: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("courseType")
    var courseType: String? = null

    @SerializedName("viewTime")
    var viewTime: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("historyType")
    var historyType: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("views")
    var views: String? = null

    @SerializedName("publishtime")
    var publishtime: String? = null

    @SerializedName("imageNumber")
    var imageNumber: String? = null

    @SerializedName("serialnumber")
    var serialnumber: String? = null

    @SerializedName("serialnumberinyear")
    var serialnumberinyear: String? = null

    /**
     * The member price text is a separate field. It is left null when absent and is not derived
     * from price.
     */
    @SerializedName("priceTextVip")
    var priceTextVip: String? = null

    @SerializedName("lessonCount")
    var lessonCount: String? = null
}
