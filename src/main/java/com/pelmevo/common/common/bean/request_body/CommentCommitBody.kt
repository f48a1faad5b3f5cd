/*
 * Serves as the request body for posting a comment. The Kotlin names articleId and pid go out
 * under the JSON keys newsId and comid, and Gson by default leaves out any field still null.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class CommentCommitBody {
    /**
     * 用户ID*
     */
    @SerializedName("userid")
    var userid: String? = null

    /**
     * 昵称*
     */
    @SerializedName("nickName")
    var nickName: String? = null

    /**
     * 文章ID*
     */
    @SerializedName("newsId")
    var articleId: Int? = null

    /**
     * 评论id*
     */
    @SerializedName("comid")
    var pid: Int? = null

    /**
     * 头像*
     */
    @SerializedName("photoImg")
    var photoImg: String? = null

    /**
     * 内容*
     */
    @SerializedName("content")
    var content: String? = null


}
