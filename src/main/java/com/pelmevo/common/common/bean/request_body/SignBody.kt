/*
 * Holds the fields of a sign-up request that Gson turns into JSON, each property written under the
 * key in its SerializedName annotation.
 */
package com.pelmevo.common.common.bean.request_body

import com.google.gson.annotations.SerializedName

class SignBody {
    /**
     * Defaults to a fixed timestamp string, so every body sends the same value unless the caller
     * assigns one.
     */
    @SerializedName("createTime")
    var createTime = "2020-06-03T05:40:07.120Z"

    @SerializedName("memCard")//身份证
    var memCard = "0"

    @SerializedName("city")//所在市
    var city: String? = null

    @SerializedName("courseId")//课程id
    var courseId = 0

    @SerializedName("doctorRole")
    var doctorRole: String?=null


    @SerializedName("name")
    var name: String?=null


    /**
     * This non-null Int starts at 0 rather than null, so Gson always writes a value for it.
     */
    @SerializedName("id")
    var id = 0

    @SerializedName("isDoctor")//是否医生报名
    var isDoctor = 0

    @SerializedName("memJobtitleOther")//下拉框选择职称"其它"时的文本内容
    var memJobtitleOther: String? = null

    @SerializedName("memOfficeOther")//下拉框选择科室"其它"时的文本内容
    var memOfficeOther: String? = null

    @SerializedName("province")//省份
    var province: String? = null

    @SerializedName("title")//报名职称
    var title: String? = null

    @SerializedName("unit")//单位
    var unit: String? = null
}
