/*
 * Carries one purchasable item's verification data as Gson decodes it from the serialized names,
 * and lets it travel between Android components as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. CREATOR is the entry Android uses to
 * rebuild instances from a parcel.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayVerificationBean(
    @SerializedName(value = "expireTime")
    var expireTime: String? = null,
    @SerializedName(value = "type")
    var type: Int = 0,
    @SerializedName(value = "goodsId")
    var goodsId: Int = 0,
    @SerializedName(value = "image")
    var image: String? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "priceString")
    var priceString: String? = null,
    @SerializedName(value = "giftShareTitle")
    var giftShareTitle: String? = null,
    @SerializedName(value = "giftShareDesc")
    var giftShareDesc: String? = null,
    @SerializedName(value = "giftShareImage")
    var giftShareImage: String? = null,
    @SerializedName(value = "giftShareUrl")
    var giftShareUrl: String? = null,
    @SerializedName(value = "iconType")
    var iconType: Int = 0,
    @SerializedName(value = "notes")
    var notes: List<String>? = null,
    @SerializedName(value = "canBeGiven")
    var isCanBeGiven: Boolean = false
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel. Each read must match the type and position of the
     * corresponding write in writeToParcel, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(expireTime)
            writeInt(type)
            writeInt(goodsId)
            writeString(image)
            writeString(name)
            writeString(priceString)
            writeString(giftShareTitle)
            writeString(giftShareDesc)
            writeString(giftShareImage)
            writeString(giftShareUrl)
            writeInt(iconType)
            // A null list is written as a marker that createStringArrayList reads back as null.
            writeStringList(notes)
            // The boolean is written as an int, true as 1 and false as 0, matching the readInt()
            // != 0 check on the read side.
            writeInt(if (isCanBeGiven) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayVerificationBean> {
        override fun createFromParcel(parcel: Parcel): PayVerificationBean {
            return PayVerificationBean(parcel)
        }

        override fun newArray(size: Int): Array<PayVerificationBean?> {
            return arrayOfNulls(size)
        }
    }


}
