/*
 * Holds an action and its content, both nullable, read by Gson from JSON.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName

class WebBean {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("content")
    var content: String? = null
}
