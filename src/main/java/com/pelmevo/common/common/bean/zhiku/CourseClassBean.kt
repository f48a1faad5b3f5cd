/*
 * Models a Gson-parsed course category response: one first-level category and the second-level
 * categories listed with it, each carrying an id, a name and numeric first and second level codes.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class CourseClassBean {

    @SerializedName("firstLevel")
    var firstLevel: FirstLevelBean? = null

    @SerializedName("secondLevels")
    var secondLevels: List<SecondLevelsBean>? = null

    class FirstLevelBean {
        @SerializedName("firstLevel")
        var firstLevel = 0

        @SerializedName("id")
        var id = 0

        @SerializedName("name")
        var name: String? = null

        @SerializedName("secondLevel")
        var secondLevel = 0
    }

    class SecondLevelsBean {
        @SerializedName("firstLevel")
        var firstLevel = 0

        @SerializedName("id")
        var id = 0

        /**
         * When the JSON lacks this key it stays false, and being a var it can be toggled after
         * parsing.
         */
        @SerializedName("isSelect")
        var isSelect = false

        @SerializedName("name")
        var name: String? = null

        @SerializedName("secondLevel")
        var secondLevel = 0
    }
}
