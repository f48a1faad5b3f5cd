/*
 * Holds one subject record decoded by Gson, with each property bound to a JSON key through
 * @SerializedName, so the keys, not the property names, decide the mapping. Because the class has
 * a no-argument constructor, keys missing from the JSON leave the initial values of 0, false or
 * null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class SubjectBean {
    @SerializedName("type")
    var type = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("status")
    var status = 0

    /**
     * Filled from the key "mokuaiList", so the property may be renamed but the annotation value
     * must stay; it stays null when the key is absent.
     */
    @SerializedName("mokuaiList")
    var moduleList: MutableList<SubjectModuleBean>? = null

    @SerializedName("themeChartsUrl")
    var themeChartsUrl: String? = null

    @SerializedName("themeClick")
    var themeClick: String? = null

    @SerializedName("themeLink")
    var themeLink: String? = null

    @SerializedName("themeTitle")
    var themeTitle: String? = null

    @SerializedName("guanzhu")
    var guanzhu = false

    @SerializedName("click")
    var click = 0

    // 转发用图片
    @SerializedName("fenxiangpic")
    var fenxiangpic: String? = null

    @SerializedName("fenxiangUrl")
    var fenxiangUrl: String? = null

    // 转发用文字
    @SerializedName("fenxiangyu")
    var fenxiangyu: String? = null

    @SerializedName("likeCounts")
    var likeCounts = 0

    @SerializedName("litPic")
    var litPic: String? = null

    @SerializedName("mokuaicount")
    var mokuaicount = 0

    @SerializedName("pubTime")
    var pubTime: Long = 0

    @SerializedName("collectCounts")
    var collectCounts = 0

    @SerializedName("weight")
    var weight = 0

    @SerializedName("createTime")
    var createTime: Long = 0

    @SerializedName("deleted")
    var deleted = 0

    @SerializedName("isAttention")
    var isAttention = false


}
