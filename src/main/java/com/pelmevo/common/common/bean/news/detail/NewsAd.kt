/*
 * Holds an advertisement's image URL, title and link parsed from JSON, and is Parcelable so it can
 * be passed between Android components.
 */
package com.pelmevo.common.common.bean.news.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NewsAd : Parcelable {
    /**
     * 图片*
     */
    @SerializedName("imgurl")
    var imgUrl: String? = null

    /**
     * 标题*
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 链接*
     */
    @SerializedName("url")
    var url: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written here; none of the three fields goes into the parcel.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NewsAd?> {
        override fun createFromParcel(`in`: Parcel): NewsAd {
            // This reads back the one int written by writeToParcel so the parcel position stays
            // aligned. The new instance has imgUrl, title and url all null.
            `in`.readInt()
            return NewsAd()
        }

        override fun newArray(size: Int): Array<NewsAd?> {
            return arrayOfNulls(size)
        }
    }
}
