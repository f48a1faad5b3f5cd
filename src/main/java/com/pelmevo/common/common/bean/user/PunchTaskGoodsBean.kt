/*
 * Groups a commodity list and a signs list, both of PunchGoodsBean, and keeps integralNums and
 * taskNums as strings.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class PunchTaskGoodsBean {
    @SerializedName("commodity")
    var commodity: List<PunchGoodsBean>? = null

    @SerializedName("integralNums")
    var integralNums: String? = null

    @SerializedName("signs")
    var signs: List<PunchGoodsBean>? = null

    @SerializedName("taskNums")
    var taskNums: String? = null
}
