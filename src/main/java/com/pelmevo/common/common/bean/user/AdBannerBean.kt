package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/** An advertisement banner of the user's profile (UserInfoBean.adList): its picture and the link it opens. */
class AdBannerBean {
    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("actionUrl")
    var actionUrl: String? = null
}
