package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

/**
 *绑定、解绑操作的请求体
 * */
data class BindingAccountBody(@SerializedName("platform")
                              var platform: String? = null,
                              @SerializedName("otherId")
                              var otherId: String? = null)
