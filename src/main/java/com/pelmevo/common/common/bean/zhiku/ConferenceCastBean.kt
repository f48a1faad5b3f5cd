/*
 * Holds one conference cast entry, parsed from JSON with Gson, along with a nested list of display
 * units giving the unit's name, office, post and job title. Each field is read from the JSON key
 * named in its SerializedName annotation.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults.
 */
data class ConferenceCastBean(
    @SerializedName("agendasDate")
    val agendasDate: String? = null,
    @SerializedName("conferenceId")
    val conferenceId: Int = 0,
    @SerializedName("displayUnits")
    val displayUnits: List<DisplayUnit>? = listOf(),
    @SerializedName("enableDisplayInfo")
    val enableDisplayInfo: Int = 0,
    @SerializedName("expertAvatar")
    val expertAvatar: String = "",
    @SerializedName("hidden")
    val hidden: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("memCard")
    val memCard: String = "",
    @SerializedName("memUsername")
    val memUsername: String = "",
    @SerializedName("pinyin")
    val pinyin: String = ""
) {
    /**
     * Each item of displayUnits: its strings default to empty and its numbers to zero when the
     * JSON omits them.
     */
    data class DisplayUnit(
        @SerializedName("expertId")
        val expertId: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("pid")
        val pid: Int = 0,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("unitJobTitle")
        val unitJobTitle: String = "",
        @SerializedName("unitName")
        val unitName: String = "",
        @SerializedName("unitOffice")
        val unitOffice: String = "",
        @SerializedName("unitPost")
        val unitPost: String = ""
    )
}
