/*
 * Carries one module of a subject, decoded from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must agree field by field in one
 * order (id, zhutiId, title, summary, type, deleted, createTime, weight), since a Parcel stores no
 * field names.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectModuleBean(

    @SerializedName("id") var id: Int? = null,
    @SerializedName("zhutiId") var zhutiId: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("deleted") var deleted: Int? = null,
    @SerializedName("createTime") var createTime: Long? = null,
    @SerializedName("weight") var weight: Int? = null

) : Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as an int marker, 0 for null or 1 followed by the value,
     * while strings go through writeString, which records null itself; for example id = 5 and
     * zhutiId = null write 1, 5, 0 before title.
     */
    override fun writeToParcel(out: Parcel, ind: Int) {
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.id!!)
        }
        if (this.zhutiId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.zhutiId!!)
        }
        out.writeString(this.title)
        out.writeString(this.summary)
        if (this.type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.type!!)
        }
        if (this.deleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.deleted!!)
        }
        if (this.createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.createTime!!)
        }
        if (this.weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.weight!!)
        }
    }

    class Creator : Parcelable.Creator<SubjectModuleBean> {
        override fun createFromParcel(parcel: Parcel): SubjectModuleBean {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; a 0 marker yields null and reads no value.
            return SubjectModuleBean(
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

        /**
         * Returns an array of the requested size, filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SubjectModuleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectModuleBean> = Creator()
    }
}
