/*
 * Holds one recommended theme entry that Gson fills and that travels between Android components as
 * a Parcelable. Every field is a non-null val with a default of 0 or an empty string.
 * writeToParcel writes all thirteen fields in constructor order. createFromParcel reads them back
 * in that same order, so the two must change together.
 */
package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeRecommendBean(
    @SerializedName("clickCount")
    val clickCount: Int = 0,
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("eeUserId")
    val eeUserId: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("imgurl")
    val imgurl: String = "",
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("redirecturl")
    val redirecturl: String = "",
    @SerializedName("showCount")
    val showCount: Int = 0,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("summary")
    val summary: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("weight")
    val weight: Int = 0,
    @SerializedName("zhutiId")
    val zhutiId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(clickCount)
        // createTime is the only long here, and the reader matches it with readLong in the second
        // position.
        out.writeLong(createTime)
        // Strings carry no null flag because their types are non-null.
        out.writeString(eeUserId)
        out.writeInt(id)
        out.writeString(imgurl)
        out.writeInt(position)
        out.writeString(redirecturl)
        out.writeInt(showCount)
        out.writeInt(state)
        out.writeString(summary)
        out.writeString(title)
        out.writeInt(weight)
        out.writeInt(zhutiId)
    }

    companion object CREATOR : Parcelable.Creator<ThemeRecommendBean> {
        override fun createFromParcel(parcel: Parcel): ThemeRecommendBean {
            return ThemeRecommendBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ThemeRecommendBean?> {
            return arrayOfNulls(size)
        }
    }
}
