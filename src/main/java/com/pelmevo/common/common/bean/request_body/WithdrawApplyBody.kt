package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

/**
提现申请参数（withdrawal application parameters）
 */
data class WithdrawApplyBody(
        @SerializedName("password") var password: String? = null,
        @SerializedName("cash") var cash: Double? = null)
