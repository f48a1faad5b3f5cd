/*
 * Gson model for one sub-account entry. Each property is bound to the JSON key of the same name,
 * and a key missing from the response leaves the initializer value (null, 0 or false) in place.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class SubAccountBean {
    @SerializedName("classId")
    var classId: String? = null

    @SerializedName("loginCount")
    var loginCount = 0

    @SerializedName("addAccountType")
    var addAccountType: String? = null

    /**
     * This is a whole-number field here, while SubAccountDataBean reads the same key as a Double.
     */
    @SerializedName("onlineTime")
    var onlineTime = 0

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("headImgUrl")
    var headImgUrl: String? = null

    @SerializedName("realName")
    var realName: String? = null

    @SerializedName("memcard")
    var memcard: String? = null

    @SerializedName("vip")
    var vip = 0

    /**
     * The key is isCheck, whereas SubAccountDataBean maps its flag to isChecked.
     */
    @SerializedName("isCheck")
    var isCheck = false

    @SerializedName("isAreHeaderTeacher")
    var isAreHeaderTeacher = false

    @SerializedName("isAreAdmin")
    var isAreAdmin = false

    @SerializedName("processingType")
    var processingType = 0

    @SerializedName("id")
    var id: String? = null

    @SerializedName("phoneNumberBlueText")
    var phoneNumberBlueText: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("rankIndex") //排序下标
    var rankIndex = 0
}
