/*
 * Extends BaseResponse with wallet values parsed by Gson. Amounts and texts arrive as strings and
 * are kept unparsed, while labour is an Int that reads 0 when its key is absent.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.BaseResponse

class WalletDataBean : BaseResponse() {
    // 可提现
    @SerializedName(value = "balance")
    var balance: String? = null

    // 破无忧币
    @SerializedName(value = "coin")
    var coin: String? = null

    @SerializedName(value = "coinText")
    var coinText: String? = null

    // 劳务签约
    @SerializedName(value = "labour")
    var labour: Int = 0

    @SerializedName(value = "priceText")
    var priceText: String? = null

    // 破无忧币
    @SerializedName(value = "score")
    var score: String? = null

    // 破无忧币获得提示
    @SerializedName(value = "scoreTip")
    var scoreTip: String? = null
}
