package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

/**
 * @描述：互动信息
 */
data class MeetingInteractiveBean(@SerializedName("commentType")
                             val commentType:Int,
                             @SerializedName("content")
                             var content: String? = null,
                             @SerializedName("createdAt")
                             val createdAt: String,
                             @SerializedName("headimg")
                             val headimg: String? = null,
                             @SerializedName("id")
                             val id: Int,
                             //直播间Id
                             @SerializedName("liveId")
                             val liveId: Int,
                             //发言Id
                             @SerializedName("memCard")
                             val memCard: String? = null,
                             //发言人名字
                             @SerializedName("nickname")
                             val nickname: String? = null)
