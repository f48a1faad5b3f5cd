/*
 * Holds one VIP guide entry that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order: four
 * nullable strings, then the icon flag.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipGuideDataBean(
    @SerializedName("title") var title: String? = null,
    @SerializedName("moreDesc") var moreDesc: String? = null,
    @SerializedName("imgUrl") var imgUrl: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("startWithIcon") var startWithIcon: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(moreDesc)
        out.writeString(imgUrl)
        out.writeString(action)
        // The flag is written as an Int, so true becomes 1 and false becomes 0.
        out.writeInt(if (startWithIcon) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VipGuideDataBean> {
        override fun createFromParcel(parcel: Parcel): VipGuideDataBean {
            return VipGuideDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VipGuideDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
