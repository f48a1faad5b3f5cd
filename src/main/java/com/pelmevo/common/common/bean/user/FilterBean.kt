/*
 * Carries one filter option's type, name and selected flag, and every field is nullable.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class FilterBean(
    @SerializedName("type")
    var type: Int? = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isSelect")
    var isSelect: Boolean? = false
)
