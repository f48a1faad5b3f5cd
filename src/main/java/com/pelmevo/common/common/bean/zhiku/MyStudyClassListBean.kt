/*
 * Serializable Gson model of one study class entry, with a selection flag for list use.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MyStudyClassListBean: Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("banjiId")
    var banjiId = 0

    @SerializedName("type")
    var type = 0

    /**
     * Reads the JSON key "select"; the two-argument constructor leaves banjiId and type at 0.
     */
    @SerializedName("select")
    var isSelect = false

    constructor()

    constructor(name: String?, isSelect: Boolean) {
        this.name = name
        this.isSelect = isSelect
    }
}
