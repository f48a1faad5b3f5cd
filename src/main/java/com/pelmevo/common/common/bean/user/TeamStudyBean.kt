/*
 * Describes a team study record that Gson reads from JSON, nested three levels deep: a startTime
 * to endTime span, then years, each year with its months, and each month with its own items. JSON
 * keys map onto fields through SerializedName, and a missing key leaves the field's default, so
 * strings stay empty, numbers stay zero and the lists stay null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class TeamStudyBean {
    @SerializedName("startTime")
    var startTime: String = ""

    @SerializedName("endTime")
    var endTime: String = ""

    /**
     * This is the only mutable list in the tree; the nested year and month lists are read-only.
     */
    @SerializedName("datas")
    var datas: MutableList<TeamStudy>? = null


    class TeamStudy {
        @SerializedName("year")
        var year: String = ""

        @SerializedName("list")
        var list: List<TeamDateList>? = null


        class TeamDateList {
            @SerializedName("month")
            var month: String = ""

            @SerializedName("status")
            var status: Int = 0

            @SerializedName("isSelect")
            var isSelect: Boolean = false

            @SerializedName("list")
            var list: List<TeamDateSecondList>? = null

            class TeamDateSecondList {

                @SerializedName("url")
                var url: String = ""

                @SerializedName("id")
                var id: Int = 0

                @SerializedName("name")
                var name: String = ""

                @SerializedName("time")
                var time: String = ""

                @SerializedName("type")
                var type: String = ""

                @SerializedName("courseType")
                var courseType: String = ""
            }
        }

    }


}
