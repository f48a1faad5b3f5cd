/*
 * Models a ranking block made of seven display strings plus a list of RankDataBean rows, filled by
 * Gson and moved between Android components as a Parcelable. writeToParcel emits the strings in
 * declaration order, then a presence flag, the list size and each row, and createFromParcel reads
 * them back in that order, passing them positionally to the constructor. Adding, removing or
 * reordering a property means changing the property list and both methods together.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 榜单实体类
 */
data class RankListDataBean(
    @SerializedName("toptip")
    var toptip: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("allDes")
    var allDes: String? = null,

    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("datas")
    var datas: List<RankDataBean>? = null

    ) : Parcelable {

    class Creator : Parcelable.Creator<RankListDataBean> {
        override fun createFromParcel(parcel: Parcel): RankListDataBean {
            // Arguments are positional, so the seven readString calls fill toptip through color
            // only if they match the write order; swapping two writes silently swaps two fields.
            return RankListDataBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Flag 1 with size 3 rebuilds an ArrayList of three rows; flag 0 leaves
                        // datas null.
                        ArrayList<RankDataBean>(size).apply {
                            for (index in 0 until size) {
                                add(RankDataBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<RankListDataBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(toptip)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(action)
        out.writeString(allDes)
        out.writeString(imgUrl)
        out.writeString(color)
        // A null list writes only 0, while an empty list writes 1 then 0, so the two stay distinct
        // after reading back.
        if (datas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(datas!!.size)
            for (bean in datas!!) {
                // Rows are written inline by their own writeToParcel rather than with
                // writeParcelable, so no class name is stored and the reader must already know the
                // element type.
                bean.writeToParcel(out, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    data class RankDataBean(
        @SerializedName("index")
        var index: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("lessionCount")
        var lessionCount: String? = null

    ) : Parcelable {

        class Creator : Parcelable.Creator<RankDataBean> {
            override fun createFromParcel(parcel: Parcel): RankDataBean {
                return RankDataBean(
                    parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<RankDataBean?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(index)
            out.writeString(title)
            out.writeString(lessionCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RankDataBean> = Creator()
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankListDataBean> = Creator()
    }
}
