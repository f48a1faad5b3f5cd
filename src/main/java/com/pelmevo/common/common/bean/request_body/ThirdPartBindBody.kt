/*
 * Pairs a platform name with an external id as a binding request body that Gson serializes.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class ThirdPartBindBody(
        @SerializedName("platform")
        var platform: String? = null,
        @SerializedName("otherId")
        var otherId: String? = null
)
