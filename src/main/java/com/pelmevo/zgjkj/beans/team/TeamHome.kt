/*
 * Holds team home data as nested value holders with no behaviour: learning stats, a notice, class
 * lists grouped by study state, one team entry and a team list. Every property is a mutable var
 * with a default, so each class can be built with no arguments and filled in later.
 */
package com.pelmevo.zgjkj.beans.team

data class TeamHome(
    var incompleteData: IncompleteData = IncompleteData(),
    var learnData: LearnData = LearnData(),
    var notBeginData: NotBeginData = NotBeginData(),
    var notice: Notice = Notice(),
    var studiedData: StudiedData = StudiedData(),
    var studyingData: StudyingData = StudyingData(),
    var teamMap: TeamMap = TeamMap(),
    var teams: List<Team> = listOf()
) {

    /**
     * Each of the four study-state groups pairs a class list with its own count; nothing here ties
     * the count to the list's size.
     */
    data class IncompleteData(
        var incompleteClass: List<TeamCommonClass> = listOf(),
        var incompleteClassCount: Int = 0
    )

    /**
     * totalTime is a String while todayTime is an Int, so combining them needs parsing.
     */
    data class LearnData(
        var classCount: Int = 0,
        var schedule: Float = 0f,
        var todayTime: Int = 0,
        var totalTime: String = "",
        var totalDays: Int = 0
    )

    data class NotBeginData(
        var notBeginClass: List<TeamCommonClass> = listOf(),
        var notBeginClassCount: Int = 0
    )

    data class Notice(
        var noticeCreateTime: String = "",
        var noticeSummary: String = ""
    )

    data class StudiedData(
        var studiedClass: List<TeamCommonClass> = listOf(),
        var studiedClassCount: Int = 0
    )

    data class StudyingData(
        var studyingClass: List<TeamCommonClass> = listOf(),
        var studyingClassCount: Int = 0
    )

    /**
     * Same fields as Team plus an extra Int type.
     */
    data class TeamMap(
        var teamId: Int = 0,
        var teamName: String = "",
        var teamType: String = "",
        var type: Int = 0
    )

    data class Team(
        var teamId: Int = 0,
        var teamName: String = "",
        var teamType: String = ""
    )
}
