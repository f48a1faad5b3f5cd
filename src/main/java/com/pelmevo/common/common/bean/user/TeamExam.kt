/*
 * Wraps a list of TeamExamBean items plus an Int loadMore, both defaulting to empty or zero.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class TeamExam(
    @SerializedName("examData")
    var examData: List<TeamExamBean> = listOf(),
    @SerializedName("loadMore")
    var loadMore: Int = 0
)
