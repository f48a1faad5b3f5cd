/*
 * Holds one team class record read from JSON by Gson, with each field bound to its annotated key.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep empty strings or zero.
 */
data class TeamCommonClass(
    @SerializedName("classCoverImage")
    var classCoverImage: String = "",
    @SerializedName("classId")
    var classId: Int = 0,
    @SerializedName("className")
    var className: String = "",
    @SerializedName("classStatus")
    var classStatus: Int = 0,
    @SerializedName("classTotalPeople")
    var classTotalPeople: Int = 0,
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("learnedPeople")
    var learnedPeople: Int = 0,
    @SerializedName("learnedSchedule")
    var learnedSchedule: Float = 0.0f
)
