/*
 * Holds one expert discussion entry parsed by Gson and made Parcelable so it can travel through
 * Android Parcels. writeToParcel and the private Parcel constructor must handle the same fields in
 * the same order. The work experience list is stored as a count followed by each item, and each
 * item's reading and writing is delegated to WorkExperience.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Discussion(
    @SerializedName("authentication")
    val authentication: String ="",
    @SerializedName("discussion")
    val discussion: String = "",
    @SerializedName("expertAvatar")
    val expertAvatar: String = "",
    @SerializedName("expertLevel")
    val expertLevel: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("memCard")
    val memCard: String = "",
    @SerializedName("memGender")
    val memGender: Int = 0,
    @SerializedName("memMobile")
    val memMobile: String = "",
    @SerializedName("memUsername")
    val memUsername: String = "",
    @SerializedName("selected")
    val selected: Int = 0,
    @SerializedName("ssoMemberWorkExperiencesEntities")
    val workExperiences: List<WorkExperience> = emptyList()
):Parcelable {
    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that the Android
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Discussion> {
        override fun createFromParcel(parcel: Parcel): Discussion {
            return Discussion(parcel)
        }

        override fun newArray(size: Int): Array<Discussion?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authentication)
        parcel.writeString(discussion)
        parcel.writeString(expertAvatar)
        parcel.writeInt(expertLevel)
        parcel.writeInt(id)
        parcel.writeString(memCard)
        parcel.writeInt(memGender)
        parcel.writeString(memMobile)
        parcel.writeString(memUsername)
        parcel.writeInt(selected)
        // The count goes first so the reader knows how many records follow; for example, two
        // experiences write 2 and then two records.
        parcel.writeInt(workExperiences.size)
        workExperiences.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * The !! does not fail on data written by writeToParcel, since every string field written
     * there is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<WorkExperience>(size).apply {
                for (index in 0 until size){
                    // Relies on WorkExperience reading back exactly what its writeToParcel wrote;
                    // otherwise later items and fields misalign.
                    add(WorkExperience.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )
}
