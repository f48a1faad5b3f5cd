/*
 * Carries one guest's profile, built from JSON through the Gson field names and passed between
 * Android components as a Parcelable. writeToParcel flattens the scalar fields in declared order,
 * then the work-experience list as a count followed by each entry, and CREATOR rebuilds a Guest by
 * reading that same sequence back. The two halves share nothing but the parcel, so their orders
 * must stay in step.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Guest(
    @SerializedName("authentication")
    val authentication: String = "",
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
    //嘉宾工作经历
    @SerializedName("ssoMemberWorkExperiencesEntities")
    val workExperiences: List<WorkExperience> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added or reordered here needs the same change in createFromParcel, because the
     * parcel holds only positional values and no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authentication)
        out.writeString(expertAvatar)
        out.writeInt(expertLevel)
        out.writeInt(id)
        out.writeString(memCard)
        out.writeInt(memGender)
        out.writeString(memMobile)
        out.writeString(memUsername)
        out.writeInt(selected)
        // The count goes first so the reader knows how many nested records follow; with two
        // experiences the parcel holds 2 and then two WorkExperience blocks.
        val size = workExperiences.size
        out.writeInt(size)
        workExperiences.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Guest> {
            override fun createFromParcel(parcel: Parcel): Guest {
                val authentication = parcel.readString()
                val expertAvatar = parcel.readString()
                val expertLevel = parcel.readInt()
                val id = parcel.readInt()
                val memCard = parcel.readString()
                val memGender = parcel.readInt()
                val memMobile = parcel.readString()
                val memUsername = parcel.readString()
                val selected = parcel.readInt()
                val size = parcel.readInt()
                val workExperiences = ArrayList<WorkExperience>(size)
                for (i in 0 until size) {
                    workExperiences.add(WorkExperience.CREATOR.createFromParcel(parcel))
                }
                // The strings were written from non-null properties, so readString returns them
                // non-null here; a parcel laid out in any other order would make these !! throw.
                return Guest(
                    authentication!!,
                    expertAvatar!!,
                    expertLevel,
                    id,
                    memCard!!,
                    memGender,
                    memMobile!!,
                    memUsername!!,
                    selected,
                    workExperiences
                )
            }

            override fun newArray(size: Int): Array<Guest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
