/*
 * Gson-mapped list item that carries a type code alongside an optional coupon or e-book; any field
 * missing from the JSON stays null.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.user.CouponBean
import com.pelmevo.common.common.bean.zhiku.EBookDataBean

class TypeBean {
    /*
   优惠券
   */
    @SerializedName("po")
    var couponBean: CouponBean? = null

    //电子书
    @SerializedName("ebookData")
    var ebookData: EBookDataBean? = null

    /* item类型*/
    @SerializedName("type")
    var type: Int? = null
}
