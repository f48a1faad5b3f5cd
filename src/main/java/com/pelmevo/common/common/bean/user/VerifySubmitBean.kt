/*
 * Carries flags and status codes parsed from the JSON keys named in each SerializedName. Booleans
 * read false and Ints read 0 when absent.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class VerifySubmitBean {
    @SerializedName("identityChangable")
    var identityChangable: Boolean = false

    @SerializedName("informationStatus")
    var informationStatus: Int = 0

    @SerializedName("membertype")
    var membertype: Int = 0

    @SerializedName("yijianrenshi")
    var yijianrenshi: Boolean = false

    // 信息展示
    @SerializedName("identityDisplay")
    var identityDisplay = false
}
