/*
 * Gson request body whose content and reason strings travel under the keys "tipoffs1" and
 * "tipoffs2", not their property names.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class ReportBody {
    @SerializedName("objId")
	var objId: String? = null
    /**
     * 举报内容
     */
    @SerializedName("tipoffs1")
	var objContent: String? = null
    /**
     * Non-nullable, so it defaults to 0 unless set.
     */
    @SerializedName("objType")
    var objType: Int = 0
    /**
     * 举报原因
     */
    @SerializedName("tipoffs2")
	var reportTips: String? = null
}
