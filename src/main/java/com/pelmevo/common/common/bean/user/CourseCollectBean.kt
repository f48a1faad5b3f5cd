/*
 * Holds one collected course, filled by Gson from the JSON keys in its SerializedName annotations.
 * Every property is a mutable var with a 0, 0.0 or null default. Because the class has a
 * no-argument constructor, any key missing from the JSON keeps its default. No code here reads or
 * checks the values, so status codes such as onoff and vipTag stay plain ints.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class CourseCollectBean {
    @SerializedName("appointmentStatus")
    var appointmentStatus = 0 //约课状态 0-无， 1-已报名，2- 已取消
    @SerializedName("countyFlag")
    var countyFlag //证书标记 0-无 1-有
            = 0
    @SerializedName("courseId")
    var courseId: Int = 0

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("courseType")
    var courseType //课程类型
            : String? = null
    @SerializedName("imgurl")
    var imgurl: String? = null

    @SerializedName("islive")
    var islive = 0//是否是直播，0非直播，1直播

    /**
     * This is an Int, while studyProgress is a separate String field, and nothing here derives one
     * from the other.
     */
    @SerializedName("learningProgress")
    var learningProgress = 0

    @SerializedName("lesson")
    var lesson //当前播课节次
            = 0
    @SerializedName("lessonText")
    var lessonText //总共节次
            : String? = null

    @SerializedName("liveDay")
    var liveDay //直播日期
            : String? = null
    @SerializedName("liveStartTime")
    var liveStartTime //直播开始时间
            : String? = null
    @SerializedName("onoff")
    var onoff = 0//课程状态 5 有封面无主图 4结课 3 有主图无封面状态 2 预售封面 1封面也有主图
    @SerializedName("originPriceText")
    var originPriceText //原价
            : String? = null
    @SerializedName("payNumberText")
    var payNumberText //报名人数
            : String? = null
    @SerializedName("photo")
    var photo //课程头像
            : String? = null
    /**
     * This is a Double, while priceText and priceTextVip are separate display strings that are not
     * computed from it here.
     */
    @SerializedName("price")
    var price //课程价格
            = 0.0
    @SerializedName("priceText")
    var priceText: String? = null
    @SerializedName("priceTextVip")
    var priceTextVip: String? = null

    @SerializedName("status")
    var status = 0//课程状态

    @SerializedName("stime")
    var stime //开始时间
            : String? = null
    @SerializedName("studyProgress")
    var studyProgress //学习进度
            : String? = null
    @SerializedName("teacher")
    var teacher //老师
            : String? = null
    @SerializedName("url")
    var url //跳转地址
            : String? = null
    /**
     * This defaults to 0 when the JSON has no viewtimes key.
     */
    @SerializedName("viewtimes")
    var viewtimes //播课次数
            = 0
    @SerializedName("vipTag")
    var vipTag //0 普通课 ，1 会员课
            = 0
}
