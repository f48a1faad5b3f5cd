/*
 * Gson-mapped page of TeamCommonClass entries plus an integer loadMore value.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class TeamClass(
    @SerializedName("classData") var classData: List<TeamCommonClass> = listOf(),
    @SerializedName("loadMore") var loadMore: Int = 0)
