/*
 * Gson maps title, url and a list of contact strings, each of which stays null when its JSON key
 * is missing.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName

class AboutContactInformationBean {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("contactInformation")
    var contactInformation: List<String>? = null
}
