/*
 * Holds five optional strings that Gson fills by their serialized names, and flattens them into an
 * Android Parcel and rebuilds them through the nested Creator.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthorDataBean(
    @SerializedName("imgUrl")
    var imgUrl:String? = null,
    @SerializedName("title")
    var title:String? = null,
    @SerializedName("authorId")
    var authorId:String? = null,
    @SerializedName("lessionId")
    var lessionId:String? = null,
    @SerializedName("docId")
    var docId:String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeString(imgUrl)
        out.writeString(title)
        out.writeString(authorId)
        out.writeString(lessionId)
        out.writeString(docId)
    }



    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorDataBean> = Creator()
    }

    class Creator: Parcelable.Creator<AuthorDataBean> {
        override fun createFromParcel(parcel: Parcel): AuthorDataBean {
            return AuthorDataBean(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthorDataBean?> {
            return arrayOfNulls(size)
        }

    }
}
