package com.pelmevo.usercenter.ui.usercenter.wallet.details

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.user.ServiceFeeBean

/**
 * The member's service fees (劳务费), one row each.
 */
class ServiceFeeListBean {
    @SerializedName("list")
    var list: List<ServiceFeeBean>? = null
}
