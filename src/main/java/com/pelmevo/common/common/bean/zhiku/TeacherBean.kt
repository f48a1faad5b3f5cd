/*
 * Holds one teacher record that Gson fills from JSON through the SerializedName keys, and that can
 * be passed between Android components as a Parcelable. writeToParcel writes the id and then six
 * nullable strings, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeacherBean(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("memcard") var memcard: String? = null,
    @SerializedName("teacherName") var teacherName: String? = null,
    @SerializedName("postname") var postname: String? = null,
    @SerializedName("teacherUnit") var teacherUnit: String? = null,
    @SerializedName("teacherNote") var teacherNote: String? = null,
    @SerializedName("photo") var photo: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout. Adding, removing or reordering a property needs
     * the same change in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(memcard)
        out.writeString(teacherName)
        out.writeString(postname)
        out.writeString(teacherUnit)
        out.writeString(teacherNote)
        out.writeString(photo)
    }

    companion object CREATOR : Parcelable.Creator<TeacherBean> {
        override fun createFromParcel(parcel: Parcel): TeacherBean {
            return TeacherBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TeacherBean?> {
            return arrayOfNulls(size)
        }
    }
}
