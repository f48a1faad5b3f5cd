/*
 * Nests the province and city lists that Gson decodes from the provinces key. Each Province holds
 * its City list plus code, level and name strings, all of which default to empty.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

data class AreaBean(
        @SerializedName("provinces")
        var provinces: List<Province> = listOf()
) {
    data class Province(
            @SerializedName("cities")
            var cities: List<City> = listOf(),
            @SerializedName("code")
            var code: String = "",
            @SerializedName("level")
            var level: String = "",
            @SerializedName("name")
            var name: String = ""
    ) {
        /**
         * A City has the same code, level and name keys but no further nesting.
         */
        data class City(
                @SerializedName("code")
                var code: String = "",
                @SerializedName("level")
                var level: String = "",
                @SerializedName("name")
                var name: String = ""
        )
    }
}
