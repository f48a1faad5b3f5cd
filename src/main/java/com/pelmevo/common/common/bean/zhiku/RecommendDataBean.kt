/*
 * Holds one recommendation item whose fields Gson fills from the JSON keys named in each
 * annotation, and lets Android pass it between components as a Parcel. writeToParcel writes all
 * nineteen fields in constructor order, and CREATOR reads them back in that same order straight
 * into the constructor. The parcel carries no field names, so the write list and the read list
 * must stay in step. Null strings travel through as null.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a bean can be built with no arguments and filled
 * in afterwards.
 */
class RecommendDataBean(
    @SerializedName("recommendId")
    var recommendId: Int = 0,
    @SerializedName("typeDesc")
    var typeDesc: String? = null,
    @SerializedName("author")
    var author: String? = null,
    @SerializedName("userIcon")
    var userIcon: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("recommendations")
    var recommendations: String? = null,
    @SerializedName("shareImg")
    var shareImg: String? = null,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("shareTitle")
    var shareTitle: String? = null,
    @SerializedName("publicationTime")
    var publicationTime: Long = 0,
    @SerializedName("publisher")
    var publisher: String? = null,
    @SerializedName("recommendTip")
    var recommendTip: String? = null,
    @SerializedName("recommendType")
    var recommendType: Int = 0,
    @SerializedName("shareUrl")
    var shareUrl: String? = null,
    @SerializedName("shareDesc")
    var shareDesc: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("userMemcard")
    var userMemcard: String? = null,
    @SerializedName("detailType")
    var detailType: String? = null
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: adding, removing or moving a field means making the same
     * change in createFromParcel, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(recommendId)
        dest.writeString(typeDesc)
        dest.writeString(author)
        dest.writeString(userIcon)
        dest.writeString(userName)
        dest.writeString(title)
        dest.writeString(recommendations)
        dest.writeString(shareImg)
        dest.writeString(imgUrl)
        dest.writeString(shareTitle)
        // Written as a Long, so the reader must call readLong at this same position; an Int read
        // here would shift every following field.
        dest.writeLong(publicationTime)
        dest.writeString(publisher)
        dest.writeString(recommendTip)
        dest.writeInt(recommendType)
        dest.writeString(shareUrl)
        dest.writeString(shareDesc)
        dest.writeString(desc)
        dest.writeString(userMemcard)
        dest.writeString(detailType)

    }

    /**
     * Because the companion object is named CREATOR, Kotlin exposes it as a static CREATOR field
     * on the class, which is where Android looks when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<RecommendDataBean>{
        override fun createFromParcel(parcel: Parcel): RecommendDataBean {
            // Arguments are positional and Kotlin evaluates them left to right, so each read maps
            // to the parameter at that index. For example, the eleventh read is readLong and lands
            // in publicationTime.
            return RecommendDataBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<RecommendDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
