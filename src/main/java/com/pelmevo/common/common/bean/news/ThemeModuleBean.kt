/*
 * Holds one theme module that Gson fills from the JSON keys named in each SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, zhutiId, title, summary,
 * type, deleted, createTime, weight. Each nullable number goes out as an int flag, 0 for null, or
 * 1 followed by the value. The reader checks that flag before it reads the value.
 */
package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep these defaults.
 */
data class ThemeModuleBean(
    @SerializedName(value = "id")
    var id: Int = 0,
    @SerializedName(value = "zhutiId")
    var zhutiId: Int? = null,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "summary")
    var summary: String? = null,
    @SerializedName(value = "type")
    var type: Int? = null,
    @SerializedName(value = "deleted")
    var deleted: Int? = null,
    @SerializedName(value = "createTime")
    var createTime: Long? = null,
    @SerializedName(value = "weight")
    var weight: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The flag keeps null apart from a real 0: zhutiId = 5 writes 1 then 5, while null writes
        // only 0.
        if (zhutiId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(zhutiId!!)
        }
        // writeString accepts null, so the two strings need no flag of their own.
        out.writeString(title)
        out.writeString(summary)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type!!)
        }
        if (deleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deleted!!)
        }
        if (createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // createTime is the one value written as a long, so its reader must use readLong.
            out.writeLong(createTime!!)
        }
        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weight!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThemeModuleBean> {
        override fun createFromParcel(parcel: Parcel): ThemeModuleBean {
            // Arguments are read in constructor order, which matches the write order, and
            // reordering either side would shift every later value.
            return ThemeModuleBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ThemeModuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
