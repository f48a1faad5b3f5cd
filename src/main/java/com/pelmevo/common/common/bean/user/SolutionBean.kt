/*
 * Carries one solution record that is read from JSON through Gson key names and passed between
 * Android components as a Parcelable. writeToParcel flattens the properties in declaration order,
 * and the CREATOR companion rebuilds the object by reading them back in that same order. The two
 * sequences must therefore stay aligned: adding, removing or reordering a property means editing
 * both places identically.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SolutionBean(
    @SerializedName("cover") val cover: String,//封面
    @SerializedName("createdAt") val createdAt: String,//创建时间
    @SerializedName("id") val id: Int,//ID
    @SerializedName("memCard") val memCard: String,//卡号
    @SerializedName("mobile") val mobile: String,//手机号
    @SerializedName("nickName") val nickName: String,//昵称
    @SerializedName("rejectReason") val rejectReason: String,//拒绝原因
    @SerializedName("reviewStatus") val reviewStatus: Int,//审核状态
    @SerializedName("reviewedBy") val reviewedBy: String,//审核人
    @SerializedName("status") val status: Int,//状态
    @SerializedName("summary") val summary: String,//摘要
    @SerializedName("title") val title: String,//标题
    @SerializedName("pubdate") val pubdate: String,
    @SerializedName("name") val name: String,
    @SerializedName("weight") val weight: Int,
) : Parcelable {
    /**
     * Returns 0 because no written value is a file descriptor, so no special-contents flag
     * applies.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all fifteen properties in constructor order, using only writeString and writeInt;
     * flags is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeString(memCard)
        parcel.writeString(mobile)
        parcel.writeString(nickName)
        parcel.writeString(rejectReason)
        parcel.writeInt(reviewStatus)
        parcel.writeString(reviewedBy)
        parcel.writeInt(status)
        parcel.writeString(summary)
        parcel.writeString(title)
        parcel.writeString(pubdate)
        parcel.writeString(name)
        parcel.writeInt(weight)
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * CREATOR makes Kotlin emit that field on SolutionBean.
     */
    companion object CREATOR : Parcelable.Creator<SolutionBean> {
        /**
         * Reads values by position, so each read must match the write at the same position. For
         * example, the third read is readInt for id, matching writeInt(id) as the third write. The
         * !! on every readString throws NullPointerException if the parcel holds null there, since
         * all string properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = SolutionBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
        )

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * when unparcelling arrays of SolutionBean.
         */
        override fun newArray(size: Int): Array<SolutionBean?> {
            return arrayOfNulls(size)
        }
    }
}
