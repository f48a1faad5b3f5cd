/*
 * Holds a title and an optional list of ZhiKuSecondListBean, filled by Gson through the serialized
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must stay in step: the title first, then a 0/1 list flag, then the size
 * and each element.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 资格证bean
 */
data class QualificationBean(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("cateList")
    var cateList: ArrayList<ZhiKuSecondListBean>? = null) : Parcelable {

    class Creator : Parcelable.Creator<QualificationBean> {
        override fun createFromParcel(parcel: Parcel): QualificationBean {
            return QualificationBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Reached only when the flag was 1; for example, flag 1 and size 2 are
                        // followed by two element records.
                        val size = parcel.readInt()
                        ArrayList<ZhiKuSecondListBean>(size).apply {
                            for (index in 0 until size) {
                                add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<QualificationBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty come
        // back distinct.
        if (cateList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cateList!!.size)
            for (bean in cateList!!) {
                bean.writeToParcel(out, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualificationBean> = Creator()
    }


}
