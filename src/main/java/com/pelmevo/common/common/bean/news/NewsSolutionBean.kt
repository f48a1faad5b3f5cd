package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A solution related to an article: shown under it with its cover, title and summary. */
data class NewsSolutionBean(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("cover") var cover: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(cover)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsSolutionBean> {
            override fun createFromParcel(source: Parcel) =
                NewsSolutionBean(source.readInt(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<NewsSolutionBean>(size)
        }
    }
}
