/*
 * Gson maps one ad entry from JSON keys through the no-argument constructor, so any key that is
 * missing leaves numeric fields at 0 and strings at null.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName

class AdsBean {
    @SerializedName("image")
    var image: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("button")
    var button: Int = 0

    @SerializedName("summary")
    var summary: String? = null

    /**
     * stime, etime and ctime are Long, unlike stoptime, which is Int, so values beyond the Int
     * range parse into these three.
     */
    @SerializedName("stime")
    var stime: Long = 0

    @SerializedName("etime")
    var etime: Long = 0

    @SerializedName("ctime")
    var ctime: Long = 0

    @SerializedName("state")
    var state: Int = 0

    @SerializedName("stoptime")
    var stoptime: Int = 0

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("weight")
    var weight: Int = 0
}
