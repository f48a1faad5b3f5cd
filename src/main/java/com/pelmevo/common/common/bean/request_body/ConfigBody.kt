/*
 * Serves as the request body for a config fetch. None of its fields is nullable or has a default,
 * so callers must supply all three.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

data class ConfigBody(@SerializedName("isfirst")
                      var isfirst: Boolean,
                      @SerializedName("catesmaxtime")
                      var catesmaxtime: Long,
                      @SerializedName("admaxtime")
                      var admaxtime: Long)
