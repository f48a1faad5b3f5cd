/*
 * Holds one floating list item (id, type, title, author). Gson fills it from JSON keys of the same
 * names, and it can be passed between components as a Parcelable.
 */
package com.pelmevo.common.common.widget.floating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FloatingItemBean(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String//作者
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(title)
        out.writeString(author)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloatingItemBean> {
            // Reads the fields back in the exact order writeToParcel wrote them; the !! assertions
            // throw if title or author comes back null.
            override fun createFromParcel(source: Parcel) = with(source) {
                FloatingItemBean(
                    readInt(), readInt(), readString()!!, readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FloatingItemBean>(size)
        }
    }
}
