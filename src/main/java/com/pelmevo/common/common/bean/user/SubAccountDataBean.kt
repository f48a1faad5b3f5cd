/*
 * Parcelable data class holding a sub-account, filled by Gson through its SerializedName keys and
 * passed between Android components by flattening each field into a Parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and with the same types,
 * because a Parcel carries no field names.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubAccountDataBean(
    @SerializedName("areAdmin")
    var areAdmin: Boolean = false,
    @SerializedName("areHeaderTeacher")
    var areHeaderTeacher: Boolean = false,
    @SerializedName("classId")
    var classId: String = "",
    @SerializedName("headImgUrl")
    var headImgUrl: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("loginCount")
    var loginCount: Int = 0,
    @SerializedName("memcard")
    var memcard: String = "",
    @SerializedName("onlineTime")
    var onlineTime: Double = 0.0,
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("rankIndex")
    var rankIndex: Int = 0,
    @SerializedName("userName")
    var userName: String = "",
    @SerializedName("realName")
    var realName: String = "",
    @SerializedName("vip")
    var vip: Int = 0,
    @SerializedName("processingType")
    var processingType: Int = 0,
    @SerializedName("isChecked")
    var isChecked: Boolean = false
) :Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        // Booleans are written as 1 or 0 and read back as readInt() != 0, so true becomes 1 and
        // comes back as true.
        writeInt(if(areAdmin) 1 else 0)
        writeInt(if(areHeaderTeacher) 1 else 0)
        writeString(classId)
        writeString(headImgUrl)
        writeString(id)
        writeInt(loginCount)
        writeString(memcard)
        writeDouble(onlineTime)
        writeString(phoneNumber)
        writeInt(rankIndex)
        writeString(userName)
        writeString(realName)
        writeInt(vip)
        writeInt(processingType)
        writeInt(if(isChecked) 1 else 0)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<SubAccountDataBean> {
        override fun createFromParcel(parcel: Parcel): SubAccountDataBean {
            // The reads mirror the writes in writeToParcel one by one. readString()!! expects each
            // string to have been written non-null, matching the non-null String properties.
            return SubAccountDataBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns size empty slots, all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SubAccountDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
