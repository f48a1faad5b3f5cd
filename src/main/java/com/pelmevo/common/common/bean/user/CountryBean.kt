/*
 * Holds a country entry that Gson fills from the county, code, hot and index keys, and parcels it
 * as one string followed by three ints.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CountryBean(
    @SerializedName("county")
    var county: String? = null,

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("hot")
    var hot: Int = 0,

    @SerializedName("index")
    var index: Int = 0

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(county)
        writeInt(code)
        writeInt(hot)
        writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryBean> = object : Parcelable.Creator<CountryBean> {
            // Reads in the same order writeToParcel writes, so the ints map back to code, hot and
            // index in turn; a null county round-trips as null.
            override fun createFromParcel(source: Parcel): CountryBean = CountryBean(
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<CountryBean?> = arrayOfNulls(size)
        }
    }
}
