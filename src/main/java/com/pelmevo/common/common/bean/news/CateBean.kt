package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

/** A category an item belongs to; carried inside the list beans, which parcel it. */
class CateBean() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CateBean> {
            override fun createFromParcel(source: Parcel) = CateBean()

            override fun newArray(size: Int) = arrayOfNulls<CateBean>(size)
        }
    }
}
