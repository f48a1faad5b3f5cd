/*
 * Holds loadMore and a list of nested Notice records; every field in both classes has a default.
 */
package com.pelmevo.zgjkj.beans.team

data class TeamNotes(
    var loadMore: Int = 0,
    var noticeList: List<Notice>? = listOf()
) {
    data class Notice(
        var content: String = "",
        var createTime: String = "",
        var createUserid: String = "",
        var deleted: Int = 0,
        var id: Int = 0,
        var teamId: Int = 0,
        var title: String = ""
    )
}
