/*
 * Holds one work-experience record for an expert, filled by Gson through the serialized names and
 * passed between Android components as a Parcelable. writeToParcel and the Creator must agree on
 * field order: four ints, then four strings.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkExperience(
    @SerializedName("expertId") val expertId: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("pid") val pid: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("unitJobTitle") val unitJobTitle: String = "",
    @SerializedName("unitName") val unitName: String = "",
    @SerializedName("unitOffice") val unitOffice: String = "",
    @SerializedName("unitPost") val unitPost: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order because createFromParcel reads them back by position;
     * swapping two writes, such as id and pid, silently swaps the values on the other side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(expertId)
            writeInt(id)
            writeInt(pid)
            writeInt(status)
            writeString(unitJobTitle)
            writeString(unitName)
            writeString(unitOffice)
            writeString(unitPost)
        }
    }

    class Creator : Parcelable.Creator<WorkExperience> {
        /**
         * Reads map onto the constructor by position. readString()!! throws on a null string,
         * which writeToParcel cannot produce because all four string fields are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): WorkExperience {
            return WorkExperience(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkExperience?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkExperience> = Creator()
    }
}
