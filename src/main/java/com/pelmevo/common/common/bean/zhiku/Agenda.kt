/*
 * Holds one agenda entry that Gson fills from the JSON keys named in each annotation, and that is
 * passed between Android components as a Parcelable. Every field has a default: empty lists, empty
 * strings or zero. The writeToParcel method and the Parcel constructor must handle the fields in
 * the same fixed order. CREATOR is the hook Android uses to call that constructor when it rebuilds
 * the object.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Agenda(
        @SerializedName("discussionList")
        val discussionList: List<Discussion> = listOf(),
        @SerializedName("endTime")
        val endTime: String = "",
        @SerializedName("guestList")
        val guestList: List<Guest> = listOf(),
        @SerializedName("hallsId")
        val hallsId: Int = 0,
        @SerializedName("hidden")
        val hidden: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("sort")
        val sort: Int = 0,
        @SerializedName("startTime")
        val startTime: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("type")
        val type: Int = 0
) : Parcelable {
    // Lists are read as a size followed by that many items
    constructor(source: Parcel) : this(
            ArrayList<Discussion>().apply { repeat(source.readInt()) { add(Discussion.CREATOR.createFromParcel(source)) } },
            source.readString(),
            ArrayList<Guest>().apply { repeat(source.readInt()) { add(Guest.CREATOR.createFromParcel(source)) } },
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    /**
     * Returns zero because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here mirrors the read order in the Parcel constructor, so adding a field
     * means changing both. For example, two discussions write the int 2 and then two Discussion
     * records. Each element is written by its own writeToParcel and read back through its own
     * CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(discussionList.size)
        discussionList.forEach { it.writeToParcel(this, flags) }
        writeString(endTime)
        writeInt(guestList.size)
        guestList.forEach { it.writeToParcel(this, flags) }
        writeInt(hallsId)
        writeInt(hidden)
        writeInt(id)
        writeInt(sort)
        writeString(startTime)
        writeString(title)
        writeInt(type)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<com.pelmevo.common.common.bean.zhiku.Agenda> = object : Parcelable.Creator<com.pelmevo.common.common.bean.zhiku.Agenda> {
            override fun createFromParcel(source: Parcel): com.pelmevo.common.common.bean.zhiku.Agenda = com.pelmevo.common.common.bean.zhiku.Agenda(source)
            // Gives an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<com.pelmevo.common.common.bean.zhiku.Agenda?> = arrayOfNulls(size)
        }
    }
}
