/*
 * Holds one fixed-icon record that Gson fills from JSON by the @SerializedName keys, with the same
 * thirteen fields and defaults as the banner record, and makes it Parcelable. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in that order as
 * positional constructor arguments. Unlike the !! reads in the banner record, a null string read
 * here becomes an empty string rather than an exception. CREATOR exposes the Creator to Android.
 */
package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeFixIconBean(
    @SerializedName("clickCount")
    var clickCount: Int = 0,
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("eeUserId")
    var eeUserId: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("imgurl")
    var imgurl: String = "",
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("redirecturl")
    var redirecturl: String = "",
    @SerializedName("showCount")
    var showCount: Int = 0,
    @SerializedName("state")
    var state: Int = 0,
    @SerializedName("summary")
    var summary: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("zhutiId")
    var zhutiId: Int = 0
) : Parcelable {

    /**
     * This write order must match the read order in createFromParcel field by field. A mismatch in
     * type or position silently corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clickCount)
        parcel.writeLong(createTime)
        parcel.writeString(eeUserId)
        parcel.writeInt(id)
        parcel.writeString(imgurl)
        parcel.writeInt(position)
        parcel.writeString(redirecturl)
        parcel.writeInt(showCount)
        parcel.writeInt(state)
        parcel.writeString(summary)
        parcel.writeString(title)
        parcel.writeInt(weight)
        parcel.writeInt(zhutiId)
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors, which is true because only
     * ints, a long and strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThemeFixIconBean> {
        override fun createFromParcel(parcel: Parcel): ThemeFixIconBean {
            // Arguments are positional and follow the write order. A string written as null
            // is read back as an empty string.
            return ThemeFixIconBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills with unparcelled
         * items.
         */
        override fun newArray(size: Int): Array<ThemeFixIconBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeFixIconBean> = Creator()
    }
}
