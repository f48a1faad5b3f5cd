/*
 * Holds one identity option from JSON, with its two picture keys mapped to selectedUrl and
 * defaultUrl, and is Parcelable so it can pass between components.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityBean(
    @SerializedName("id") var id:Int = 0,
    @SerializedName("name") var name:String? = null,
    @SerializedName("labelids") var labelids:String? = null,
    @SerializedName("pic_xuanzhong")var selectedUrl:String? = null,
    @SerializedName("pic_xuanzhong_no")var defaultUrl:String? = null,
                   ):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeInt(id)
            writeString(name)
            writeString(labelids)
            writeString(selectedUrl)
            writeString(defaultUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityBean> = Creator()
    }

    class Creator : Parcelable.Creator<IdentityBean> {
        override fun createFromParcel(parcel: Parcel): IdentityBean {
            // The argument order matches the writes in writeToParcel. Every string field is
            // nullable, so a null written by writeString comes back as null.
            return IdentityBean(parcel.readInt(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IdentityBean?> {
            return arrayOfNulls(size)
        }
    }

}
