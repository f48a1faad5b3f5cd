package team

import com.pelmevo.common.common.bean.user.TeamClass
import com.pelmevo.common.common.bean.user.TeamExam

/** A page of a team's classes ([classInfo]) or of its exams or exercises ([examInfo]). */
class TeamItemList(var classInfo: TeamClass? = null, var examInfo: TeamExam? = null)
