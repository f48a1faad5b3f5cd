/*
 * Models a conference agenda node parsed from JSON by Gson. Each node carries its own agendas
 * list, and subHallList nests child nodes of the same type, so the data forms a tree.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * agendas defaults to null but subHallList defaults to an empty list. Both lists are nullable
 * types, so a JSON null can still reach either one. Scalar fields default to 0 or to an empty
 * string.
 */
data class ConferenceAgendaBean(
    @SerializedName("agendas") val agendas: ArrayList<Agenda>? = null,
    @SerializedName("conferenceId") val conferenceId: Int = 0,
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("dates") val dates: String = "",
    @SerializedName("hidden") val hidden: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("pid") val pid: Int = 0,
    @SerializedName("place") val place: String = "",
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("subHallList") val subHallList: List<ConferenceAgendaBean>? = emptyList()
)
