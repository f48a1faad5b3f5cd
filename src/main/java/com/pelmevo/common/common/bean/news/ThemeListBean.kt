/*
 * Holds one Gson-parsed response: themes from key zhutiList, types from typeList and a loadMore
 * string, each null when its key is absent.
 */
package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

class ThemeListBean{

    @SerializedName("zhutiList")
    var themeList : List<ThemeBean>? = null

    @SerializedName("typeList")
    var typeList : List<ThemeTypeBean>? = null

    @SerializedName("loadMore")
    var loadMore : String? = null

}
