/*
 * Holds one withdrawal record from JSON. The property objType maps from the lowercase key objtype,
 * and time is a Long that stays 0 when absent.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class WithdrawalsBean {

    @SerializedName(value = "cash")
    var cash: String? = null

    @SerializedName(value = "objtype")
    var objType: String? = null

    @SerializedName(value = "opt")
    var opt: String? = null

    @SerializedName(value = "orderid")
    var orderid: String? = null

    @SerializedName(value = "time")
    var time: Long = 0

    @SerializedName(value = "title")
    var title: String? = null

}
