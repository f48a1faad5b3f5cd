package com.pelmevo.common.common.bean.news

import com.google.gson.annotations.SerializedName

/** A tab of the audio (FM) home: one column, by its title and type. */
class AudioTabBean {
    @SerializedName("columnTitle")
    var columnTitle: String? = null

    @SerializedName("columnType")
    var columnType: String? = null
}
