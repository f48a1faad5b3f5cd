/*
 * Holds one class record that Gson fills from JSON and that can travel between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair: one writes six values in
 * a fixed order, and the other reads them back in that same order. Empty strings and 0 act as
 * defaults when JSON omits a field.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClassManageBean(
        @SerializedName("classDes")
        var classDes: String = "",
        @SerializedName("className")
        var className: String = "",
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("numberText")
        var numberText: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("type")
        var type: Int = 0
) : Parcelable {
    /**
     * Reads run in writeToParcel's order. Any reordering of either side shifts every later value.
     * The !! never fails for parcels written by this class, since the String properties are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt())

    /**
     * Keep this order in step with the Parcel constructor when adding or moving a field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classDes)
        parcel.writeString(className)
        parcel.writeInt(id)
        parcel.writeString(numberText)
        parcel.writeString(phone)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Parcelable creator through a static field named CREATOR, so the
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<ClassManageBean> {
        override fun createFromParcel(parcel: Parcel): ClassManageBean {
            return ClassManageBean(parcel)
        }

        /**
         * Returns an array of the requested size holding only nulls, for the platform to fill in.
         */
        override fun newArray(size: Int): Array<ClassManageBean?> {
            return arrayOfNulls(size)
        }
    }
}
