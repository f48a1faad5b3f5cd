/*
 * Holds one member entry that Gson fills from the JSON keys in @SerializedName, and passes it
 * between Android components as a Parcelable. A Parcel is read in sequence with no field names, so
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order and with the
 * same types.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HealthNumberBean(
    @SerializedName("follow_stutus")var follow_status:Int = 0,
    @SerializedName("mem_card")var mem_card:String = "",
    @SerializedName("mem_head_img")var mem_head_img:String = "",
    @SerializedName("mem_nickname")var mem_nickname:String = "",
    @SerializedName("mem_type")var mem_type:Int? = 0,
    @SerializedName("recent_title")var recent_title:String = "",
    @SerializedName("vip_level")var vip_level:Int = 0,
    @SerializedName("type")var type:Int = 0,
    @SerializedName("nextUser")var nextUser: UserBean? = null,
    ):Parcelable{

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(follow_status)
                writeString(mem_card)
                writeString(mem_head_img)
                writeString(mem_nickname)
                // a leading 0/1 flag marks whether mem_type is present
                mem_type?.let {
                    writeInt(1)
                    writeInt(it)
                }?: kotlin.run {
                    writeInt(0)
                }
                writeString(recent_title)
                writeInt(vip_level)
                writeInt(type)
                // A null nextUser is written as a null marker, and readParcelable in the Creator
                // turns that marker back into null.
                writeParcelable(nextUser,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HealthNumberBean> = Creator()
        }

        class Creator : Parcelable.Creator<HealthNumberBean> {
            override fun createFromParcel(parcel: Parcel): HealthNumberBean {
                // Each read matches a write in writeToParcel. The !! on the strings holds because
                // those three fields are non-null Strings when written. For mem_type 3 the parcel
                // holds 1 then 3, so the flag check passes and 3 is read. For null it holds only
                // 0, and no value is read.
                return HealthNumberBean(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt() == 0)null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(HealthNumberBean::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<HealthNumberBean?> {
                return arrayOfNulls(size)
            }
        }

}
