/*
 * Carries app-upgrade data that Gson fills from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the six fields in the same
 * order, or values land in the wrong fields.
 */
package com.pelmevo.common.common.bean.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpgradeBean(
        @SerializedName("flag") var flag: Int = 0,
        @SerializedName("note") var note: String = "",
        @SerializedName("path") var path: String = "",
        @SerializedName("verName") var verName: String = "",
        @SerializedName("version") var version: Int = 0,
        @SerializedName("showFlag") var showFlag: Int = 0

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(flag)
        out.writeString(note)
        out.writeString(path)
        out.writeString(verName)
        out.writeInt(version)
        out.writeInt(showFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpgradeBean> {
        override fun createFromParcel(parcel: Parcel): UpgradeBean {
            // Reads the fields in write order. The !! calls expect each string to come back
            // non-null, as it was written from a non-null field, and throw otherwise.
            return UpgradeBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<UpgradeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeBean> = Creator()
    }
}
