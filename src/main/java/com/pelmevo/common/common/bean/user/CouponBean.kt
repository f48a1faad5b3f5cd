/*
 * Holds one coupon, filled by Gson from the JSON keys named in its SerializedName annotations, and
 * lets it pass between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the thirteen properties in the same order and with the same types. If
 * one side changes and the other does not, every later value is read into the wrong field.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so Gson or a caller can leave any field unset. As a data
 * class, equals and copy cover all thirteen constructor properties.
 */
data class CouponBean(
    @SerializedName("discountId")
    var discountId: String? = null,//优惠券的id编号
    @SerializedName("cumulativeStatus")
    var cumulativeStatus: Int = 0,//	查看是否和其他优惠券可以累计使用 0:不可以 1:可以
    @SerializedName("actualPrice")
    var actualPrice: String? = null,
    @SerializedName("disable")
    var disable: Int = 0,  //0：可用  1：不可用
    @SerializedName("selDiscount")
    var isSelDiscount: Boolean = false,
    @SerializedName("discountPrice")
    var discountPrice: String? = null,
    @SerializedName("moneyMiane")
    var moneyMiane: String? = null,
    @SerializedName("enableDiscountText")
    var enableDiscountText: String? = null,
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("endTimeText")
    var endTimeText: String? = null,
    @SerializedName("showTip")
    var showTip: String? = null,
    @SerializedName("isShowTipOpen")
    var isShowTipOpen : Boolean = false,

    ) :  Parcelable

{
    // Reads values by position only, so the order here has to match writeToParcel exactly. A flag
    // comes back true for any nonzero int, so the 1 written for true becomes true again.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discountId)
        out.writeInt(cumulativeStatus)
        out.writeString(actualPrice)
        out.writeInt(disable)
        // A Parcel stores this flag as an int, with 1 for true and 0 for false.
        out.writeInt(if (isSelDiscount) 1 else 0)
        out.writeString(discountPrice)
        out.writeString(moneyMiane)
        out.writeString(enableDiscountText)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(endTimeText)
        out.writeString(showTip)
        out.writeInt(if (isShowTipOpen) 1 else 0)

    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a companion named CREATOR to rebuild a CouponBean from a Parcel.
    companion object CREATOR : Parcelable.Creator<CouponBean> {
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel fills when it
         * reads arrays.
         */
        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }



}
