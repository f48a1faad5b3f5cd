/*
 * Holds one comment record read from JSON by Gson, which matches each property through its
 * SerializedName key. Any key missing from the JSON leaves that property at its initializer: 0,
 * false, 0L or null.
 */
package com.pelmevo.common.common.bean.news.detail

import com.google.gson.annotations.SerializedName

class CommentBean {
    /**
     * 评论id*
     */
    @SerializedName("id")
    var id = 0

    /**
     * 流程状态*
     */
    @SerializedName("status")
    var status = 0

    /**
     * 楼主昵称*
     */
    @SerializedName("nickname")
    var nickname: String? = null

    /**
     * 被at人昵称*
     */
    @SerializedName("atNickname")
    var atNickname: String? = null

    /**
     * 用户主页URL*
     */
    @SerializedName("memcard")
    var memcard: String? = null

    /**
     * 用户头像*
     */
    @SerializedName("headimg")
    var headimg: String? = null

    /**
     * 列表时间*
     */
    @SerializedName("publishedtimestr")
    var publishedtimestr: String? = null

    /**
     * 评论内容*
     */
    @SerializedName("content")
    var content: String? = null

    /**
     * 被点赞数*
     */
    @SerializedName("support")
    var support: Int = 0

    /**
     * 1VIP,0非VIP会员*
     */
    @SerializedName("vip")
    var vip = 0

    /**
     * VIP正方形图标*
     */
    @SerializedName("vipIcon")
    var vipIcon: String? = null

    /**
     * 认证图标*
     */
    @SerializedName("authIcon")
    var authIcon: String? = null

    /**
     * 是否被点赞*
     */
    @SerializedName("islike")
    var isLike: Boolean = false

    /**
     * 属性*
     */
    @SerializedName("property")
    var property: String? = null

    /**
     * 审核人*
     */
    @SerializedName("reviewer")
    var reviewer: String? = null

    /**
     * 排序时间戳*
     */
    @SerializedName("ctime")
    var ctime = 0L

    /**
     * The property is spelled memtype but the JSON key is memType. The annotation is what joins
     * them, so the property can be renamed but the key string cannot.
     */
    @SerializedName("memType")
    var memtype = 0

    /**
     * 代表底层评论属于哪个产品端，如网站端等
     */
    @SerializedName("sourcetype")
    var sourcetype = 0

    /**
     * 父评ID
     */
    @SerializedName("pid")
    var pid: Int? = 0
}
