/*
 * Describes a task entry parsed by Gson, with counters, display text and an optional nested
 * taskList of TaskListDTO entries that share most of the same keys. Numeric fields default to 0
 * and strings to null when a key is absent, so callers must handle a null taskList.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class VipTaskBean {

    @SerializedName("actionId")
    var actionId: String? = null

    @SerializedName("doFreq")
    var doFreq: Int = 0

    @SerializedName("frequency")
    var frequency: Int = 0

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("percent")
    var percent: Int = 0

    @SerializedName("scoreCode")
    var scoreCode: String? = null

    @SerializedName("scoreDescription")
    var scoreDescription: String? = null

    @SerializedName("scoreName")
    var scoreName: String? = null

    @SerializedName("taskLevel")
    var taskLevel: Int = 0

    @SerializedName("viewCount")
    var viewCount: String? = null

    @SerializedName("todoType")
    var todoType: Int = 0

    @SerializedName("uiType")
    var uiType: String? = null

    @SerializedName("taskList")
    var taskList: List<TaskListDTO>? = null

    class TaskListDTO {
        @SerializedName("actionId")
        var actionId: String? = null

        @SerializedName("parentCode")
        var parentCode: String? = null

        @SerializedName("doFreq")
        var doFreq: Int = 0

        @SerializedName("frequency")
        var frequency: Int = 0

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("percent")
        var percent: Int = 0

        @SerializedName("scoreCode")
        var scoreCode: String? = null

        @SerializedName("scoreName")
        var scoreName: String? = null

        @SerializedName("taskLevel")
        var taskLevel: Int = 0

        @SerializedName("todoName")
        var todoName: String? = null

        @SerializedName("todoType")
        var todoType: Int = 0

        /**
         * The property named type is filled from the JSON key scoreType, so code and JSON use
         * different names for this value.
         */
        @SerializedName("scoreType")
        var type: Int = 0

        @SerializedName("uiType")
        var uiType: String? = null

        @SerializedName("vipTaskUrl")
        var vipTaskUrl: String? = null

    }
}
