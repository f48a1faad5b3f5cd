/*
 * Generic envelope that Gson fills from a list-style response. datas carries the items of type T,
 * and the other fields hold rankings, study statistics, share metadata and paging flags returned
 * alongside them. Every field is a mutable var with a default, and the class has a no-argument
 * constructor, so keys missing from the JSON keep those defaults. The class has no behaviour of
 * its own; callers read the fields after parsing.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * T is bound only through datas. Gson gives items their real type only when it is handed the full
 * parameterized type, such as a TypeToken of ZhiKuBaseBean of some item class; with the raw class,
 * items come back as generic maps.
 */
class ZhiKuBaseBean<T> {
    @SerializedName("weekRankNum")
    var weekRankNum = 0

    @SerializedName("totalCourseRank")
    var totalCourseRank = 0

    @SerializedName("totalCourseRankDesc")
    var totalCourseRankDesc: String? = null

    @SerializedName("mainCourseRank")
    var mainCourseRank = 0

    @SerializedName("mainCourseRankDesc")
    var mainCourseRankDesc: String? = null

    @SerializedName("groupRankNum")
    var groupRankNum = 0

    @SerializedName("orgRankNum")
    var orgRankNum = 0

    @SerializedName("studyHours")
    var studyHours: String? = null

    @SerializedName("studyHoursDesc")
    var studyHoursDesc: String? = null

    @SerializedName("classText")
    var classText: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("orgRankNumText")
    var orgRankNumText: String? = null

    @SerializedName("myRankNumText")
    var myRankNumText: String? = null

    @SerializedName("myRank")
    var myRank: PresentDataBean? = null

    /**
     * page is only read from the response; nothing here advances it, so the caller tracks the next
     * page itself.
     */
    @SerializedName("page")
    var page = 0

    /**
     * Stays null when the key is absent, so callers must handle both null and an empty list.
     */
    @SerializedName("datas")
    var datas: ArrayList<T>? = null

    @SerializedName("hasReadHistory")
    var hasReadHistory = 0

    @SerializedName("noSearchTip")
    var noSearchTip: String? = null

    @SerializedName("noDatasDesc")
    var noDatasDesc: String? = null

    /**
     * refresh and loadMore are strings, not booleans. An omitted refresh gives "0" but an omitted
     * loadMore gives an empty string, so the two differ when the server sends neither.
     */
    @SerializedName("refresh")
    var refresh = "0"

    @SerializedName("loadMore")
    var loadMore = ""

    @SerializedName("shareImg")
    var shareImg = ""

    @SerializedName("shareUrl")
    var shareUrl = ""

    @SerializedName("shareTitle")
    var shareTitle = ""

    @SerializedName("shareDesc")
    var shareDesc = ""

    /**
     * Defaults to 1, so a missing key yields one column rather than zero.
     */
    @SerializedName("columnNumber")
    var columnNumber = 1

    @SerializedName("id")
    var id = 0

    /**
     * The JSON key is study, not isStudy; the serialized name, not the Kotlin property name,
     * decides what is read.
     */
    @SerializedName("study")
    var isStudy = false

    @SerializedName("mokuaiId")
    var mokuaiId = 0

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("sumPrice")
    var sumPrice = 0

    @SerializedName("sumOriginPrice")
    var sumOriginPrice = 0

    @SerializedName("continuousDays")
    var continuousDays: String? = null

    @SerializedName("alreadyLearnedCourseNum")
    var alreadyLearnedCourseNum: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("nickName")
    var nickName: String? = null

    @SerializedName("manageText")
    var manageText: String? = null

    @SerializedName("onlyvip")
    var onlyvip = 0

    @SerializedName("myHomeUrl")
    var myHomeUrl: String? = null


    /**
     * The element type is fixed to MyStudyClassListBean, unlike datas, so this list parses the
     * same whatever T is.
     */
    @SerializedName("myClassList")
    var myClassList: ArrayList<MyStudyClassListBean>? = null


    @SerializedName("learningValue")
    var learningValue = 0

    @SerializedName("headImgUrl")
    var headImgUrl: String? = null

    @SerializedName("studyNums")
    var studyNums: String? = null

    @SerializedName("studyDays")
    var studyDays: String? = null

    @SerializedName("weekLearningTime")
    var weekLearningTime: String? = null

    @SerializedName("orgName")
    var orgName: String? = null

    @SerializedName("searchWord")
    var searchWord: String? = null

    /**
     * Declared as Long, so values above the Int maximum of 2147483647 still parse.
     */
    @SerializedName("pushtime")
    var pushtime = 0L

    @SerializedName("learningValueText")
    var learningValueText: String? = null

    @SerializedName("columnType")
    var columnType: String? = null

    @SerializedName("totalScholarship")
    var totalScholarship: String? = null

    @SerializedName("totalScholarshipDesc")
    var totalScholarshipDesc: String? = null

    @SerializedName("columnTitle")
    var columnTitle: String? = null

    @SerializedName("helpPageUrl")
    var helpPageUrl: String? = null

    @SerializedName("uiType")
    var uiType = 0

    /**
     * Here the JSON key keeps the is prefix, unlike study, so the response must send isMyGroup
     * literally.
     */
    @SerializedName("isMyGroup")
    var isMyGroup = false

    @SerializedName("isDisplayGroup")
    var isDisplayGroup = false

    /**
     * 是否是班主任
     */
    @SerializedName("headTeacher")
    var isHeadTeacher = false
}
