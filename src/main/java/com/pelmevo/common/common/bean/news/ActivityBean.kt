/*
 * Describes one activity entry as Gson reads it from JSON. Every field is nullable, so any key
 * missing from the payload stays null.
 */
package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

class ActivityBean {

    @SerializedName("id")
    var id:Int?=null

    /**
     * stime, etime and ctime are Longs, so timestamps beyond the Int range still fit.
     */
    @SerializedName("stime")
    var stime:Long?=null

    @SerializedName("etime")
    var etime:Long?=null

    @SerializedName("state")
    var state:Int?=null

    @SerializedName("weight")
    var weight:Int?=null

    @SerializedName("atype")
    var atype:Int?=null

    @SerializedName("title")
    var title:String?=null

    @SerializedName("summary")
    var summary:String?=null

    @SerializedName("url")
    var url:String?=null

    @SerializedName("listimg")
    var listimg:String?=null

    @SerializedName("shareimg")
    var shareimg:String?=null

    @SerializedName("ctime")
    var ctime:Long?=null

}
