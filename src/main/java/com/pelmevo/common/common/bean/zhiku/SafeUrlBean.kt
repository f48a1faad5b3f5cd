/*
 * Maps a JSON playback record to Kotlin through Gson's SerializedName keys and lets it pass
 * between Android components as a Parcelable. The Parcel constructor must read fields in exactly
 * the order and types that writeToParcel writes them, or every later field is misread. The nested
 * Urls list is written item by item through Urls.writeToParcel and read back through Urls.CREATOR,
 * so both classes' orders must be kept in step.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SafeUrlBean(
    @SerializedName("urls")
    var urls: List<Urls>? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("length")
    var length: Int = 0,
    @SerializedName("startVideoTime")
    var startVideoTime: Int = 0,
    @SerializedName("palyType")
    var playType: Int = 0,
    @SerializedName("tryLength")
    var tryLength: Int = 0,
    @SerializedName("tryViewed")
    var tryViewed: Long = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A zero marker means the list was null; otherwise the size follows, then each item
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Urls.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // loop below.
        val urls = urls
        if (urls == null) {
            parcel.writeInt(0)
        } else {
            // The marker 1 is followed by the size, so a list of two items writes 1, 2 and then
            // both items, while an empty list writes 1, 0.
            parcel.writeInt(1)
            parcel.writeInt(urls.size)
            for (item in urls) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(key)
        parcel.writeString(url)
        parcel.writeInt(length)
        parcel.writeInt(startVideoTime)
        parcel.writeInt(playType)
        parcel.writeInt(tryLength)
        // tryViewed is a Long and must stay paired with readLong in the constructor.
        parcel.writeLong(tryViewed)
    }

    /**
     * Zero because nothing here holds file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike the outer class, name and isSelected have no defaults, so Gson or callers must supply
     * them.
     */
    class Urls(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("fps")
        var fps: String? = null,
        @SerializedName("name")
        var name: String,
        @SerializedName("selected")
        var isSelected: Boolean,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("speed")
        var speed: Float = 0f
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(fps)
            parcel.writeString(name)
            // Parcel has no plain boolean write here, so true becomes 1 and the constructor reads
            // any nonzero value back as true.
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(url)
            parcel.writeFloat(speed)
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Also used by the outer constructor to read each list item in place.
         */
        companion object CREATOR : Parcelable.Creator<Urls> {
            override fun createFromParcel(parcel: Parcel): Urls {
                return Urls(parcel)
            }

            override fun newArray(size: Int): Array<Urls?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SafeUrlBean> {
        override fun createFromParcel(parcel: Parcel): SafeUrlBean {
            return SafeUrlBean(parcel)
        }

        override fun newArray(size: Int): Array<SafeUrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
