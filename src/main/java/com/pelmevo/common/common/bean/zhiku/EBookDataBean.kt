/*
 * Holds one e-book record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets it travel through an Android Parcel. writeToParcel flattens the scalar fields in
 * declaration order, then the nested sentence list, handing each item to
 * EbookShareClassicSentencesBean. CREATOR.createFromParcel reads the same sequence back into the
 * constructor, so the two methods must agree on the order and type of every value.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EBookDataBean(

    @SerializedName("id") var id: Int = 0,
    @SerializedName("isPreferential") var isPreferential: Int = 0,
    @SerializedName("imgurl") var imgurl: String? = null,
    @SerializedName("shareTitle") var shareTitle: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("publicationTime") var publicationTime: String? = null,
    @SerializedName("publisher") var publisher: String? = null,
    @SerializedName("shareUrl") var shareUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("shareDesc") var shareDesc: String? = null,
    @SerializedName("recommendations") var recommendations: String? = null,
    @SerializedName("shareImg") var shareImg: String? = null,
    @SerializedName("bookId") var bookId: Int = 0,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("originalPriceText") var originalPriceText: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("shareClassicSentences") var shareClassicSentences: MutableList<EbookShareClassicSentencesBean>? = null
) : Parcelable {

    /**
     * Each write here pairs with the constructor argument at the same position in
     * createFromParcel. Adding, removing or reordering a field in one place but not the other
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isPreferential)
        parcel.writeString(imgurl)
        parcel.writeString(shareTitle)
        parcel.writeString(author)
        parcel.writeString(publicationTime)
        parcel.writeString(publisher)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(shareDesc)
        parcel.writeString(recommendations)
        parcel.writeString(shareImg)
        // bookId is an int among strings. It is matched by readInt as the thirteenth constructor
        // argument.
        parcel.writeInt(bookId)
        parcel.writeString(desc)
        parcel.writeString(originalPriceText)
        parcel.writeString(price)
        // The list is written as a presence flag, then its size and items
        val sentences = shareClassicSentences
        // A null list writes only the flag 0. An empty list writes 1 and then a size of 0, so it
        // reads back as an empty list rather than null.
        if (sentences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sentences.size)
            for (bean in sentences) {
                // Items are written inline with no per-item marker, so the reader must use this
                // same class's creator for each one.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EBookDataBean> {
        override fun createFromParcel(parcel: Parcel): EBookDataBean {
            return EBookDataBean(
                parcel.readInt(),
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
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For two sentences the stream holds 1, then 2, then two blocks of seven
                    // strings and one int, read back in that order.
                    val size = parcel.readInt()
                    val list = ArrayList<EbookShareClassicSentencesBean>(size)
                    repeat(size) {
                        list.add(EbookShareClassicSentencesBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<EBookDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
