/*
 * Maps a slideshow entry (image URL, ad id, action and title) from JSON through Gson keys and
 * carries it as a Parcelable. The Parcel constructor reads string, int, string, string in the
 * order writeToParcel writes them.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SlideShowDataBean(
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("adId")
    var adId: Int = 0,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable {
    /**
     * Nullable strings round-trip as null, since writeString and readString both allow it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeInt(adId)
        parcel.writeString(action)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideShowDataBean> {
        override fun createFromParcel(parcel: Parcel): SlideShowDataBean {
            return SlideShowDataBean(parcel)
        }

        override fun newArray(size: Int): Array<SlideShowDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
