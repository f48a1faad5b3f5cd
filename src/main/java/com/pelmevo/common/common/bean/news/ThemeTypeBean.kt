/*
 * Holds one theme category that Gson fills. isSelect stays false when the JSON lacks it, and
 * because it is a var, code can change it later.
 */
package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

class ThemeTypeBean {
    @SerializedName(value = "id")
    var id = 0

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "status")
    var status: Int? = null

    @SerializedName(value = "createTime")
    var createTime: Long? = null

    @SerializedName(value = "weight")
    var weight: Int? = null

    @SerializedName(value = "isSelect")
    var  isSelect:Boolean = false

}
