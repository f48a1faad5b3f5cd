/*
 * Groups three lists of UserLabelBean parsed from one JSON response. Each list starts empty, so a
 * key the response leaves out yields no labels rather than null.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UserLabelManagerBean {
    // 系统领域标签  去掉已选
    @SerializedName("sysLabels")
    var sysLabels: ArrayList<UserLabelBean> = arrayListOf()

    // 已选领域标签
    @SerializedName("selectedLabels")
    var selectedLabels: ArrayList<UserLabelBean> = arrayListOf()

    // 所有标签（自定义+内置）
    @SerializedName("libLabels")
    var libLabels: ArrayList<UserLabelBean> = arrayListOf()

}
