/*
 * Holds one video author parsed by Gson from JSON, with avatar, card, names, VIP fields, play and
 * fan counts and the author's videos; because it is Serializable, an instance can be put whole
 * into an Intent or Bundle.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description 我的知库视频作者
 */
class HomeVideoUserBean  : Serializable {
    @SerializedName("memHeadImg")
    var memHeadImg: String? = null
    @SerializedName("memCard")
    var memCard: String? = null
    /**
     * Gson keys are case-sensitive, so memcard and memCard fill two separate fields.
     */
    @SerializedName("memcard")
    var memcard: String? = null
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("vip")
    var vip = 0
    @SerializedName("vipType")
    var vipType = 0
    @SerializedName("memNickname")
    var memNickname: String? = null
    @SerializedName("summary")
    var summary: String? = null
    @SerializedName("videos")
    var videos: List<ZhiKuSecondListBean>? = null
    @SerializedName("bofang")
    var bofang: String? = null
    @SerializedName("fensi")
    var fensi: String? = null
    @SerializedName("photo")
    var photo: String? = null
    @SerializedName("huatiId")
    var huatiId = 0
    @SerializedName("recentTitle")
    var recentTitle: String? = null


    @SerializedName("isfollow")
    var isfollow=0

    /**
     * This is the boolean follow state read from the key follow, and it is kept apart from the int
     * isfollow above.
     */
    @SerializedName("follow")
    var isFollow = false



}
