/*
 * Immutable Gson-mapped pair of a numeric type and its count.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class TeamUnitBean (
    @SerializedName("type")
    val type: Int,
    @SerializedName("count")
    val count: Int,
)
