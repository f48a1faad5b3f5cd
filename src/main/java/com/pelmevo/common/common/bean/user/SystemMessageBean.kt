/*
 * Holds one system message decoded by Gson; the key "ctime" fills cTime, and absent keys keep 0 or
 * null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class SystemMessageBean {
    @SerializedName("ctime")
    var cTime: Long = 0

    @SerializedName("content")
    var content: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("image")
    var image: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type = 0

    @SerializedName("url")
    var url: String? = null

}
