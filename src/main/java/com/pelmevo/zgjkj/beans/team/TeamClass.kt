/*
 * Holds a list of TeamCommonClass entries and a loadMore count.
 */
package com.pelmevo.zgjkj.beans.team

data class TeamClass(var classData:List<TeamCommonClass> = listOf(), var loadMore: Int = 0)
