/*
 * Gson request body for a paged query.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class SearchBody {
    @SerializedName("keyword")
    var keyword: String? = null
    /**
     * Paging starts at 1, not 0.
     */
    @SerializedName("page")
    var page: Int = 1
    /**
     * Both pushtime and type default to 0.
     */
    @SerializedName("pushtime")
    var pushtime: Long = 0
    @SerializedName("type")
    var type: Int = 0
}
