/*
 * Generic Gson model for a sub-account member page, holding header, tip, button and share texts
 * plus a list of entries whose element type T is chosen by the caller. Gson only builds T objects
 * when it is given the full parameterized type, for example through a TypeToken; with the raw
 * class the list holds maps instead.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class SubAccountMemberManagerBean<T> {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("tipType")
    var tipType: String? = null

    @SerializedName("accountType")
    var accountType = 0

    @SerializedName("shareDesc")
    var shareDesc: String? = null

    @SerializedName("tipText")
    var tipText: String? = null

    @SerializedName("buttonText")
    var buttonText: String? = null

    @SerializedName("memberNums")
    var memberNums: String? = null

    @SerializedName("tipAction")
    var tipAction: String? = null

    @SerializedName("headerText")
    var headerText: String? = null

    @SerializedName("applyNums")
    var applyNums: String? = null

    /**
     * This stays null when the key is absent, so callers must handle a missing list.
     */
    @SerializedName("datas")
    var datas: List<T>? = null

    @SerializedName("buttonOnlineText")
    var buttonOnlineText: String? = null

    @SerializedName("subUserTotalNum")
    var subUserTotalNum = 0

    @SerializedName("buttonLoginText")
    var buttonLoginText: String? = null

    @SerializedName("shareTitle")
    var shareTitle: String? = null

    @SerializedName("vip")
    var vip = 0

    @SerializedName("tipImageUrl")
    var tipImageUrl: String? = null

    @SerializedName("shareImg")
    var shareImg: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null

    @SerializedName("subUserNowNum")
    var subUserNowNum = 0
}
