/*
 * Holds rating data decoded by Gson and makes it Parcelable. Scalar fields are written and read in
 * one fixed order. The nullable scoreMap is flattened by hand into a presence flag, an entry count
 * and alternating key and value strings.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfessionalValueBean(
    @SerializedName(value = "alreadyRated")
    var alreadyRated: Int = 0,
    @SerializedName(value = "averageScore")
    var averageScore: String? = null,
    @SerializedName(value = "starNum")
    var starNum: String? = null,
    @SerializedName(value = "professionalValueUrl")
    var professionalValueUrl: String? = null,
    @SerializedName(value = "UIType")
    var UIType: Int = -1,
    @SerializedName(value = "scoreChange")
    var scoreChange: Int = 0,
    @SerializedName(value = "scoreTitle")
    var scoreTitle: String? = null,
    @SerializedName(value = "scoreMap")
    var scoreMap: Map<String, String>? = null
) : Parcelable {
    /**
     * The cast is unchecked because readString returns nullable strings, so the associated pairs
     * are typed as nullable until they are cast to Map<String, String>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        kotlin.run {
            // A 0 flag means scoreMap was null; any other value means a count and the entries
            // follow.
            if (parcel.readInt() == 0) null
            else {
                (0 until parcel.readInt()).associate {
                    parcel.readString() to parcel.readString()
                } as Map<String, String>
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alreadyRated)
        parcel.writeString(averageScore)
        parcel.writeString(starNum)
        parcel.writeString(professionalValueUrl)
        parcel.writeInt(UIType)
        parcel.writeInt(scoreChange)
        parcel.writeString(scoreTitle)
        // For example, a map with the one entry "a" to "1" writes 1, 1, "a", "1", while a null map
        // writes only 0.
        if (scoreMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many key and value pairs to consume.
            parcel.writeInt(scoreMap!!.size)
            scoreMap!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfessionalValueBean> {
        override fun createFromParcel(parcel: Parcel): ProfessionalValueBean {
            return ProfessionalValueBean(parcel)
        }

        override fun newArray(size: Int): Array<ProfessionalValueBean?> {
            return arrayOfNulls(size)
        }
    }
}
