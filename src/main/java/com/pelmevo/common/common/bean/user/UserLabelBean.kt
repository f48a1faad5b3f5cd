/*
 * Holds one label (id, type, name) read from JSON by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLabelBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("name")
    var name: String? = null,
) : Parcelable {

    /**
     * Writes id, type and then name, and createFromParcel reads them back in that same order, so
     * any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLabelBean> {
            override fun createFromParcel(parcel: Parcel): UserLabelBean {
                // The two readInt calls fill id and then type by position, and a null name written
                // earlier comes back as null.
                return UserLabelBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserLabelBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
