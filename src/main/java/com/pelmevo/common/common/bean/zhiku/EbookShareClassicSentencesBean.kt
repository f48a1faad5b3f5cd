/*
 * Holds one shareable sentence entry for an e-book, filled by Gson and carried inside
 * EBookDataBean's parcel. writeToParcel emits seven strings and then one int.
 * CREATOR.createFromParcel reads them back in that order into the constructor, so the two lists
 * must stay aligned.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The qrShareUrl property is bound to the JSON key shareUrl, so its Kotlin name differs from the
 * key Gson reads.
 */
class EbookShareClassicSentencesBean(

    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("shareTitle") var shareTitle: String? = null,
    @SerializedName("shareImg") var shareImg: String? = null,
    @SerializedName("shareDesc") var shareDesc: String? = null,
    @SerializedName("shareUrl") var qrShareUrl: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("ebookId") var ebookId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(shareTitle)
        parcel.writeString(shareImg)
        parcel.writeString(shareDesc)
        parcel.writeString(qrShareUrl)
        parcel.writeString(author)
        // ebookId is the only int and comes last, matching the final readInt in createFromParcel.
        parcel.writeInt(ebookId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookShareClassicSentencesBean> {
        override fun createFromParcel(parcel: Parcel): EbookShareClassicSentencesBean {
            return EbookShareClassicSentencesBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<EbookShareClassicSentencesBean?> {
            return arrayOfNulls(size)
        }
    }
}
