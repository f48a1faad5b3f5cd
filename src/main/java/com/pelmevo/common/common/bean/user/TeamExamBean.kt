/*
 * Describes one exam entry from JSON: id and state must be passed in, while title and the two
 * times are nullable strings.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class TeamExamBean(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?="",
        @SerializedName("startTime")
        val startTime: String?="",
        @SerializedName("endTime")
        val endTime: String?="",
        @SerializedName("state")
        val state: Int)
