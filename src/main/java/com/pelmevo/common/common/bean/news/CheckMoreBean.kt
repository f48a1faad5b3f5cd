package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

/** The "see more" link of a list block; carried inside the list beans, which parcel it. */
class CheckMoreBean() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckMoreBean> {
            override fun createFromParcel(source: Parcel) = CheckMoreBean()

            override fun newArray(size: Int) = arrayOfNulls<CheckMoreBean>(size)
        }
    }
}
