/*
 * Models a Gson-parsed document category with an id, a name, a selection flag defaulting to false,
 * and a nullable list of second-level categories holding an id and name each.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class DocClassBean {

    @SerializedName("id")
    var id = 0

    @SerializedName("isSelect")
    var isSelect = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("secLevelCates")
    var secLevelCateList: List<ClassSecondBean>? = null

    class ClassSecondBean {
        @SerializedName("id")
        var id = 0

        @SerializedName("name")
        var name: String? = null
    }
}
