package entity

import common.TeamUnitType

/**
 * One entry of a team's classes, exams or exercises block: the state it lists ([type], as the
 * server counts it), its name and icon, how many there are, and which block it belongs to.
 */
data class TeamUnitEntity(
    val type: Int,
    val title: String,
    val icon: Int,
    val count: Int,
    val unitType: TeamUnitType
)
