/*
 * Holds a user's third-party login profile as Gson reads it from JSON. Several JSON keys get other
 * names here: sex becomes gender, nickname becomes name, and headimgurl becomes userIcon.
 */
package com.pelmevo.common.common.bean.jg

import com.google.gson.annotations.SerializedName

class JShareAuthInfo {
    @SerializedName("sex")
    var gender = 0

    @SerializedName("nickname")
    var name: String? = null

    @SerializedName("headimgurl")
    var userIcon: String? = null

    @SerializedName("unionid")
    var unionid: String? = null

    @SerializedName("openid")
    var openId: String? = null

    @SerializedName("platName")
    var platName: String? = null

    @SerializedName("userId")
    var userId: String? = null

}
