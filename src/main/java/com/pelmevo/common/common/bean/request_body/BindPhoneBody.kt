/*
 * Serves as the request body for logging in or binding a phone number. Gson sends it under the
 * annotated keys, and it is also Parcelable so it can pass between components. writeToParcel and
 * createFromParcel form a pair that depends on one fixed field order.
 */
package com.pelmevo.common.common.bean.request_body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *登陆、绑定手机号请求体
 * */
data class BindPhoneBody(@SerializedName("userid")
                         var userId: String? = null,
                         @SerializedName("platform")
                         var platform: String? = null,
                         @SerializedName("otherId")
                         var otherId: String? = null,
                         @SerializedName("headimg")
                         var headimg: String? = null,
                         @SerializedName("nickname")
                         var nickname: String? = null,
                         @SerializedName("mobile")
                         var mobile: String? = null,
                         @SerializedName("smsnumber")
                         var smsnumber: String? = null,
                         @SerializedName("areaCode")
                         var areaCode: String? = null,
                         @SerializedName("registerSource")
                         var registerSource: String? = null) : Parcelable {

    /**
     * Writes the nine strings in the same order as the constructor parameters. createFromParcel
     * reads them back in that order, so reordering or adding a field on one side means changing
     * both. Null strings can be written here and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(platform)
        parcel.writeString(otherId)
        parcel.writeString(headimg)
        parcel.writeString(nickname)
        parcel.writeString(mobile)
        parcel.writeString(smsnumber)
        parcel.writeString(areaCode)
        parcel.writeString(registerSource)
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneBody> {
        override fun createFromParcel(parcel: Parcel): BindPhoneBody {
            // Each readString feeds the constructor parameter at the same position. For example,
            // the sixth value read becomes mobile because mobile was the sixth value written.
            return BindPhoneBody(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls that the Parcelable framework fills in later.
         */
        override fun newArray(size: Int): Array<BindPhoneBody?> {
            return arrayOfNulls(size)
        }
    }
}
