/*
 * Holds one saved-solution entry read from JSON, with each property bound to its key through
 * Gson's SerializedName.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a bare
 * call yields empty strings and solutionId 0.
 */
data class SolutionCollectionBean(
    @SerializedName("createAt") val createAt: String = "",//创建时间
    @SerializedName("memCard") val memCard: String = "",//用户卡号
    @SerializedName("solutionCover") val solutionCover: String = "",//方案封面
    @SerializedName("solutionId") val solutionId: Int = 0,//方案ID
    @SerializedName("solutionSummary") val solutionSummary: String = "",//方案摘要
    @SerializedName("solutionTitle") val solutionTitle: String = ""//方案标题
)
