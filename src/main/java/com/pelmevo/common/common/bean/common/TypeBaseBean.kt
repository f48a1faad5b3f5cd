/*
 * Generic Gson-mapped wrapper for a list payload under the key datas, with timing and paging
 * fields that default to zero or null when absent.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName

class TypeBaseBean<T>{
    @SerializedName("datas")
    var datas: List<T>? = null

    @SerializedName("gettime")
    var getTime: Long = 0

    @SerializedName("hasReadHistory")
    var hasReadHistory = 0

    @SerializedName("lastItem")
    var lastItem: Long = 0

    @SerializedName("lastTime")
    var lastTime: Long = 0

    @SerializedName("loadMore")
    var loadMore: String? = null

    @SerializedName("refresh")
    var refresh: String? = null
}
