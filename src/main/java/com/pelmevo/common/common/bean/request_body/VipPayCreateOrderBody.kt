package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

/**
 * Description：创建订单
 * */
class VipPayCreateOrderBody(@SerializedName("vipCode")
                            var vipCode: String? = null,
                            @SerializedName("paytype")
                            var payType: Int = 0)
