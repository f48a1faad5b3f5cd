/*
 * Maps a JSON payload of team notices: an Int loadMore plus a list of Notice entries, each tied to
 * its team by teamId.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class TeamNotes(
        @SerializedName("loadMore")
        var loadMore: Int = 0,
        @SerializedName("noticeList")
        var noticeList: List<Notice> = listOf()
) {
    /**
     * All fields have defaults, so absent keys leave empty strings or zero.
     */
    data class Notice(
            @SerializedName("content")
            var content: String = "",
            @SerializedName("createTime")
            var createTime: String = "",
            @SerializedName("createUserid")
            var createUserid: String = "",
            @SerializedName("deleted")
            var deleted: Int = 0,
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("teamId")
            var teamId: Int = 0,
            @SerializedName("title")
            var title: String = ""
    )
}
