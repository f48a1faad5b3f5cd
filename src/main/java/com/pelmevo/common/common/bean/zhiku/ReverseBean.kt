/*
 * Holds the 反推课程 prompt data that Gson maps from JSON: the onoff switch, alert title and message,
 * error text and course id.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

//反推课程信息
class ReverseBean {
    //反推课程标题
    @SerializedName("alertTitle")
    var alertTitle: String? = null

    @SerializedName("alertMsg")
    var alertMsg: String? = null

    //反推课程开关
    @SerializedName("onoff")
    var onoff: Int = 0

    //给app弹窗提示的错误信息
    @SerializedName("errorMsg")
    var errorMsg: String? = null

    //反推课id
    @SerializedName("courseId")
    var courseId = 0
}
