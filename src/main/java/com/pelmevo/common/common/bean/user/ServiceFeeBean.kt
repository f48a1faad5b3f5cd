/*
 * Holds one service-fee record read from JSON, with each property bound to its JSON key through
 * Gson's SerializedName.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * expertId and projectId are the only parameters without defaults, so Kotlin callers must always
 * pass them. projectTime, participation and slug are the only nullable ones.
 */
data class ServiceFeeBean(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("expertId") val expertId: Int,
    @SerializedName("memCard") val memCard: String = "",
    @SerializedName("paidAt") val paidAt: String = "",
    @SerializedName("projectCode") val projectCode: String = "",
    @SerializedName("projectId") val projectId: Int,
    @SerializedName("projectTime") val projectTime: String? = "",
    @SerializedName("participation") val participation: String? = "",
    @SerializedName("projectName") val projectName: String = "",
    @SerializedName("slug") val slug: String? = ""
)
