/*
 * Carries one knowledge-base item (cover, duration, title, description, read count and video or
 * news id) between Android components. writeToParcel puts six strings and then two ints into a
 * Parcel, and Creator rebuilds the object by reading them back by position in that same order, so
 * both sides must change together.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @Description 我的知库知识库数据
 */
data class KnowledgeDataBean(     //封面
    @SerializedName("imgUrl")
    var imgUrl: String?=null,    //时长
    @SerializedName("length")
    var length: String?=null,    //短视频封面
    @SerializedName("url")
    var url: String?=null,    //标题
    @SerializedName("title")
    var title: String?=null,    //介绍
    @SerializedName("desc")
    var desc: String?=null,    //阅读量
    @SerializedName("readCount")
    var readCount: String?=null,    //id
    @SerializedName("videoId")
    var videoId: Int = 0,
    @SerializedName("newsId")
    var newsId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator depends on this write order; reordering or adding a field without editing
     * createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgUrl)
        out.writeString(length)
        out.writeString(url)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(readCount)
        out.writeInt(videoId)
        out.writeInt(newsId)
    }

    class Creator : Parcelable.Creator<KnowledgeDataBean> {
        override fun createFromParcel(parcel: Parcel): KnowledgeDataBean {
            // Arguments follow constructor order, and readString can return null, which the
            // nullable string parameters accept.
            return KnowledgeDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KnowledgeDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KnowledgeDataBean> = Creator()
    }
}
