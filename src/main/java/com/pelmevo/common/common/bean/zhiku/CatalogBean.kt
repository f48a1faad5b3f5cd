/*
 * Holds one catalog entry's fields, filled by Gson from the JSON keys named in @SerializedName,
 * and lets the entry move between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel in a fixed sequence. The nested Creator rebuilds a CatalogBean by reading
 * that same sequence back into the constructor by position. The companion CREATOR puts that
 * Creator where the Android framework looks for it. Any field that is added, removed or reordered
 * must change in the constructor, writeToParcel and createFromParcel together, or values land in
 * the wrong properties.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance can start from these defaults with only some fields supplied.
 */
data class CatalogBean(
    @SerializedName("lessonId")
    var lessonId: Int = 0,
    @SerializedName("lessonName")
    var lessonName: String? = null,
    @SerializedName("length")
    var length: String? = null,
    @SerializedName("videoUrl")
    var videoUrl: String? = null,
    @SerializedName("videoSize")
    var videoSize: String? = null,
    @SerializedName("videoSizeText")
    var videoSizeText: String? = null,
    @SerializedName("canTry")
    var canTry: Int = 0,
    @SerializedName("tryLength")
    var tryLength: Int = 0,
    @SerializedName("tryViewed")
    var tryViewed: Int = 0,
    @SerializedName("selected")
    var selected: Int = 0,
    @SerializedName("indexTag")
    var indexTag: Int = 0,
    @SerializedName("iscache")
    var iscache: Boolean = false,
    @SerializedName("lengthSum")
    var lengthSum: String? = null,
    @SerializedName("isStartSay")
    var isStartSay: Boolean = true,
    @SerializedName("studytime")
    var studytime: String? = null,
    @SerializedName("learningProgress")
    var learningProgress: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("actionUrl")
    var actionUrl: String? = null,
    @SerializedName("courseware")
    var courseware: String? = null,
    @SerializedName("coursewarePage")
    var coursewarePage: Int = 0,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("practice")
    var practice: Boolean = false,
    @SerializedName("practiceUrl")
    var practiceUrl: String? = null,
    @SerializedName("viewCount")
    var viewCount: String? = null,
    @SerializedName("shareUrl")
    var shareUrl: String? = null,
    @SerializedName("shareTitle")
    var shareTitle: String? = null,
    @SerializedName("shareImage")
    var shareImage: String? = null,
    @SerializedName("shareContent")
    var shareContent: String? = null,
    @SerializedName("playback")
    var playback: Int = 0
) : Parcelable {
    // Returns 0 because no field holds a file descriptor, so no special content flags are
    // reported.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract that createFromParcel depends on. The String fields may
    // be written as null, and flags is not consulted.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.lessonId)
        out.writeString(this.lessonName)
        out.writeString(this.length)
        out.writeString(this.videoUrl)
        out.writeString(this.videoSize)
        out.writeString(this.videoSizeText)
        out.writeInt(this.canTry)
        out.writeInt(this.tryLength)
        out.writeInt(this.tryViewed)
        out.writeInt(this.selected)
        out.writeInt(this.indexTag)
        // Booleans go into the Parcel as ints, 1 for true and 0 for false. The reader converts
        // them back with != 0, so iscache = true is written as 1 and reads back as true.
        out.writeInt(if (this.iscache) 1 else 0)
        out.writeString(this.lengthSum)
        out.writeInt(if (this.isStartSay) 1 else 0)
        out.writeString(this.studytime)
        out.writeString(this.learningProgress)
        out.writeString(this.content)
        out.writeString(this.actionUrl)
        out.writeString(this.courseware)
        out.writeInt(this.coursewarePage)
        out.writeDouble(this.price)
        out.writeInt(if (this.practice) 1 else 0)
        out.writeString(this.practiceUrl)
        out.writeString(this.viewCount)
        out.writeString(this.shareUrl)
        out.writeString(this.shareTitle)
        out.writeString(this.shareImage)
        out.writeString(this.shareContent)
        out.writeInt(this.playback)
    }

    class Creator : Parcelable.Creator<CatalogBean> {
        /**
         * Arguments are positional, so each read must match the type and position of its write.
         * For example, the 21st value is read with readDouble to match price; reading an Int there
         * would shift every field after it.
         */
        override fun createFromParcel(source: Parcel): CatalogBean {
            return CatalogBean(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt()
            )
        }

        /**
         * Supplies an empty, null-filled array of the requested size when the framework unparcels
         * arrays of CatalogBean.
         */
        override fun newArray(size: Int): Array<CatalogBean?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogBean> = Creator()
    }
}
