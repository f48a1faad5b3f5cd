/*
 * Describes one page of a commercial view pager as decoded by Gson. This includes its image, link,
 * texts, a numeric type and an optional list of Biz entries. Each Biz entry carries its own name,
 * description and link.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommercialViewPagerEntity {

    @SerializedName("image")
    var image: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("productFeature")
    var productFeature: String? = null

    @SerializedName("productDesc")
    var productDesc: String? = null

    /**
     * An Int that stays 0 when the key is absent.
     */
    @SerializedName("type")
    var type = 0

    @SerializedName("bizList")
    var bizList: List<Biz>? = null

    /**
     * Only the nested Biz implements Serializable. The outer entity cannot be written with Java
     * serialization as it stands.
     */
    class Biz : Serializable {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("link")
        var link: String? = null
    }
}
