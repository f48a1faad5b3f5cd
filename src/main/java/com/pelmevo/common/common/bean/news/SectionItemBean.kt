package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

/** The section (theme) an item belongs to; carried inside the list beans, which parcel it. */
class SectionItemBean() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionItemBean> {
            override fun createFromParcel(source: Parcel) = SectionItemBean()

            override fun newArray(size: Int) = arrayOfNulls<SectionItemBean>(size)
        }
    }
}
