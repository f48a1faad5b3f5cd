/*
 * Holds the Gson-mapped data for a team home view: one root class nests small data classes for
 * class lists grouped by state, learning totals, a notice, team entries and three TeamUnitBean
 * lists. Every property is a mutable var with a default, so an instance can start empty.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can use, so keys missing from the JSON leave these empty lists and zeroed nested
 * objects in place instead of nulls.
 */
data class TeamHome(
    @SerializedName("incompleteData") var incompleteData: IncompleteData = IncompleteData(),
    @SerializedName("learnData") var learnData: LearnData = LearnData(),
    @SerializedName("notBeginData") var notBeginData: NotBeginData = NotBeginData(),
    @SerializedName("notice") var notice: Notice = Notice(),
    @SerializedName("studiedData") var studiedData: StudiedData = StudiedData(),
    @SerializedName("studyingData") var studyingData: StudyingData = StudyingData(),
    @SerializedName("teamMap") var teamMap: TeamMap = TeamMap(),
    @SerializedName("teams") var teams: List<Team> = listOf(),
    @SerializedName("practiceList") var practiceList: List<TeamUnitBean> = listOf(),
    @SerializedName("classList") var classList: List<TeamUnitBean> = listOf(),
    @SerializedName("examList") var examList: List<TeamUnitBean> = listOf()
) {

    /**
     * Each of the four class groups pairs a TeamCommonClass list with a separate count; nothing
     * here ties the count to the list size.
     */
    data class IncompleteData(
        @SerializedName("incompleteClass") var incompleteClass: List<TeamCommonClass> = listOf(),
        @SerializedName("incompleteClassCount") var incompleteClassCount: Int = 0
    )

    /**
     * totalTime is a String while todayTime is an Int, so combining them needs parsing first.
     */
    data class LearnData(
        @SerializedName("classCount") var classCount: Int = 0,
        @SerializedName("schedule") var schedule: Float = 0f,
        @SerializedName("todayTime") var todayTime: Int = 0,
        @SerializedName("totalTime") var totalTime: String = "",
        @SerializedName("totalDays") var totalDays: Int = 0
    )

    data class NotBeginData(
        @SerializedName("notBeginClass") var notBeginClass: List<TeamCommonClass> = listOf(),
        @SerializedName("notBeginClassCount") var notBeginClassCount: Int = 0
    )

    data class Notice(
        @SerializedName("noticeCreateTime") var noticeCreateTime: String = "",
        @SerializedName("noticeSummary") var noticeSummary: String = ""
    )

    data class StudiedData(
        @SerializedName("studiedClass") var studiedClass: List<TeamCommonClass> = listOf(),
        @SerializedName("studiedClassCount") var studiedClassCount: Int = 0
    )

    data class StudyingData(
        @SerializedName("studyingClass") var studyingClass: List<TeamCommonClass> = listOf(),
        @SerializedName("studyingClassCount") var studyingClassCount: Int = 0
    )

    /**
     * Team has the same three keys as TeamMap, which adds only the type integer.
     */
    data class Team(
        @SerializedName("teamId") var teamId: Int = 0,
        @SerializedName("teamName") var teamName: String = "",
        @SerializedName("teamType") var teamType: String = ""
    )

    data class TeamMap(
        @SerializedName("teamId") var teamId: Int = 0,
        @SerializedName("teamName") var teamName: String = "",
        @SerializedName("teamType") var teamType: String = "",
        @SerializedName("type") var type: Int = 0
    )
}
