/*
 * Gson-mapped holder for a token and a memcard string, both empty by default.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class ThirdLoginDataBean {
    @SerializedName("token")
    var token: String = ""

    @SerializedName("memcard")
    var memcard: String = ""
}
