/*
 * Carries one area's summary, made of an id, title, description, read and lesson counts, and an
 * image URL. Gson decodes it from JSON, and it is passed between Android components as a
 * Parcelable. The int is written first, then the five strings in declaration order.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AreaDataBean(
    @SerializedName("areaId")
    var areaId: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("readCount")
    var readCount: String? = null,
    @SerializedName("lessionCount")
    var lessonCount: String? = null,
    @SerializedName("imgUrl")
    var imgUrl: String? = null
) : Parcelable {
    /**
     * A null string written by writeString comes back as null from readString, so the nullable
     * fields survive the round trip.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(areaId)
        writeString(title)
        writeString(desc)
        writeString(readCount)
        writeString(lessonCount)
        writeString(imgUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaDataBean> = object : Parcelable.Creator<AreaDataBean> {
            override fun createFromParcel(source: Parcel): AreaDataBean {
                return AreaDataBean(source)
            }

            override fun newArray(size: Int): Array<AreaDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
