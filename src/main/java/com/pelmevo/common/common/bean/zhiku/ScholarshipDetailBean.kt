/*
 * Maps a scholarship entry from JSON through Gson keys and makes it a Parcelable for passing
 * between Android components. The Parcel constructor and writeToParcel handle six values in the
 * same order, all as ints, with receive stored as 1 or 0.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScholarshipDetailBean(
    @SerializedName("time")
    var time: Int = 0,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("receive")
    var receive: Boolean = false,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("lessonId")
    var lessonId: Int = 0,
    @SerializedName("mainCourseId")
    var mainCourseId: Int = 0
) : Parcelable {
    /**
     * The reads match writeToParcel one for one; changing either order shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(time)
        parcel.writeInt(price)
        // true is written as 1 and read back as any nonzero value.
        parcel.writeInt(if (receive) 1 else 0)
        parcel.writeInt(level)
        parcel.writeInt(lessonId)
        parcel.writeInt(mainCourseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScholarshipDetailBean> {
        override fun createFromParcel(parcel: Parcel): ScholarshipDetailBean {
            return ScholarshipDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<ScholarshipDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
