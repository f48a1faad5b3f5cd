/*
 * Holds one item of a second-level list whose content comes from JSON through Gson's key mapping,
 * and copies that item through an Android Parcel. Its scalar fields are a type code, several
 * optional strings and a course id. Many optional payload slots follow, some single beans and some
 * lists, including lists of this same class, so items can nest. The Parcel constructor reads
 * values in exactly the order writeToParcel writes them. The CREATOR companion is the entry point
 * Android uses to rebuild an item from a parcel.
 */
package com.pelmevo.common.common.bean.zhiku

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.CateBean
import com.pelmevo.common.common.bean.news.CheckMoreBean
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.common.common.bean.user.ClassManageBean
import com.pelmevo.common.common.bean.user.CommercializeBean
import com.pelmevo.common.common.bean.user.CouponBean
import com.pelmevo.common.common.bean.user.SearchAssociateBean
import com.pelmevo.common.common.bean.user.SearchKeyWordBean
import com.pelmevo.common.common.bean.user.SearchUsersBean
import com.pelmevo.common.common.bean.user.SolutionBean
import com.pelmevo.common.common.bean.user.SubAccountDataBean
import com.pelmevo.common.common.bean.user.UserExBean
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including nested
 * lists of this class, so comparing two items compares their whole trees. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor. That lets Gson begin from these
 * defaults and leave any field whose JSON key is absent at 0 or null.
 */
data class ZhiKuSecondListBean(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("imgUrl") var imgUrl: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("length") var length: String? = null,
    @SerializedName("title_desc") var title_desc: String? = null,
    @SerializedName("noSearchTip") var noSearchTip: String? = null,
    @SerializedName("knowledgeUrl") var knowledgeUrl: String? = null,
    @SerializedName("course_id") var course_id: Int = 0,
    @SerializedName("catesList") var cateList: List<QualificationBean>? = null,
    @SerializedName("cateItem") var cateItem: CateBean? = null,
    @SerializedName("commercializeData") var commercializeData: CommercializeBean? = null,
    @SerializedName("commercialNews") var commercialNews: ArrayList<NewsDataBean>? = null,
    @SerializedName("userHorizontalData") var userHorizontalData: SearchUsersBean? = null,
    @SerializedName("course") var course: CourseDataBean? = null,
    @SerializedName("forecastData") var forecastData: SearchAssociateBean? = null,
    @SerializedName("subAccountData") var subAccountData: SubAccountDataBean? = null,
    @SerializedName("classesData") var classesData: ClassManageBean? = null,
    @SerializedName("userAccuracyData") var userAccuracyData: UserExBean? = null,
    @SerializedName("searchKeyWordsData") var searchKeyWordsData: SearchKeyWordBean? = null,
    @SerializedName("areaData") var areaData: AreaDataBean? = null,
    @SerializedName("authorData") var authorData: AuthorDataBean? = null,
    @SerializedName("courseData") var courseData: CourseDataBean? = null,
    @SerializedName("docData") var docData: DocDataBean? = null,
    @SerializedName("newsData") var newsData: NewsDataBean? = null,
    @SerializedName("knowledgeData") var knowledgeData: KnowledgeDataBean? = null,
    @SerializedName("dailyData") var dailyData: KnowledgeDataBean? = null,
    @SerializedName("discountData") var discountData: CouponBean? = null,
    @SerializedName("ebookData") var ebookData: EBookDataBean? = null,
    @SerializedName("classificationData") var classificationData: ClassifyDataBean? = null,
    @SerializedName("courses") var courses: List<CourseDataBean>? = null,
    @SerializedName("vipGuideData") var vipGuideData: VipGuideDataBean? = null,
    @SerializedName("slideShowDatas") var slideShowDatas: List<SlideShowDataBean>? = null,
    @SerializedName("classifyDatas") var classifyDatas: List<ClassifyDataBean>? = null,
    @SerializedName("classificationDatas") var classificationDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("authorDatas") var authorDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("topicDatas") var topicDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("rankListDatas") var rankListDatas: List<RankListDataBean>? = null,
    @SerializedName("recommendData") var recommendData: RecommendDataBean? = null,
    @SerializedName("myStudyDatas") var myStudyDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("knowledgeDatas") var knowledgeDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("ebookDatas") var ebookDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("docDatas") var docDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("newsDatas") var newsDatas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("themeData") var themeData: ThemeBean? = null,
    @SerializedName("themeDatas") var themeDatas: ThemeBean? = null,
    @SerializedName("themeLikeData") var themeLikeData: ThemeBean? = null,
    @SerializedName("moreRoutesData") var moreRoutesData: CheckMoreBean? = null,
    @SerializedName("conferences") var conferences: ConferenceDetailBean.Conference? = null,
    @SerializedName("solutionData") var solutionData: SolutionBean? = null
) : Parcelable {
    // Kotlin evaluates these arguments left to right, so each read consumes the parcel in the same
    // sequence writeToParcel produced. Any field added, removed or reordered in one place must
    // change at the same position in the other; otherwise every later read is shifted. Strings
    // need no presence flag because Parcel.writeString accepts null and readString returns it. For
    // nullable beans the flag is read first, and takeIf maps 0 to null, skipping the nested read.
    // Any non-zero flag counts as present, though writeToParcel only ever writes 1.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<QualificationBean>().apply { repeat(parcel.readInt()) { add(QualificationBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { CateBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CommercializeBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<NewsDataBean>().apply { repeat(parcel.readInt()) { add(NewsDataBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<SearchUsersBean>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CourseDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<SearchAssociateBean>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { SubAccountDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ClassManageBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<UserExBean>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<SearchKeyWordBean>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { AreaDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { AuthorDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CourseDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { DocDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { NewsDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { KnowledgeDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { KnowledgeDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CouponBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { EBookDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ClassifyDataBean>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<CourseDataBean>().apply { repeat(parcel.readInt()) { add(CourseDataBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { VipGuideDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<SlideShowDataBean>().apply { repeat(parcel.readInt()) { add(SlideShowDataBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ClassifyDataBean>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ClassifyDataBean>().createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<RankListDataBean>().apply { repeat(parcel.readInt()) { add(RankListDataBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { RecommendDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { arrayListOf<ZhiKuSecondListBean>().apply { repeat(parcel.readInt()) { add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().takeIf { it != 0 }?.let { ThemeBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ThemeBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ThemeBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CheckMoreBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ConferenceDetailBean.Conference.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { SolutionBean.CREATOR.createFromParcel(parcel) }
    ) {
    }

    // Returns 0, so no file descriptors are reported as part of this object's contents.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type code and the ten strings go first, before any presence flag, matching the
        // constructor's first reads.
        parcel.writeInt(type)
        parcel.writeString(imgUrl)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(action)
        parcel.writeString(desc)
        parcel.writeString(length)
        parcel.writeString(title_desc)
        parcel.writeString(noSearchTip)
        parcel.writeString(knowledgeUrl)
        // course_id is the last unflagged value. Everything after it is a flag followed, when the
        // flag is 1, by a size or a nested object.
        parcel.writeInt(course_id)
        // The !! operators below are needed because cateList is a mutable property, so Kotlin
        // cannot smart-cast it after the null check. If another thread set it to null between the
        // check and the use, !! would throw.
        if (cateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must be written before the elements, because the reader uses it as its
            // repeat count.
            parcel.writeInt(cateList!!.size)
            // Each element writes itself inline with the same flags. QualificationBean.CREATOR
            // must consume exactly those bytes for later fields to line up.
            cateList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (cateItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean writes its own fields directly after the 1, with no size or class
            // name. The reader must therefore know the concrete type, which it takes from
            // CateBean.CREATOR.
            cateItem!!.writeToParcel(parcel, flags)
        }
        if (commercializeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commercializeData!!.writeToParcel(parcel, flags)
        }
        if (commercialNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commercialNews!!.size)
            commercialNews!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This bean is written with its own writeToParcel but read back with parcelableCreator.
        // The two stay compatible only while that bean's write and read sides agree.
        if (userHorizontalData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userHorizontalData!!.writeToParcel(parcel, flags)
        }
        if (course == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            course!!.writeToParcel(parcel, flags)
        }
        if (forecastData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            forecastData!!.writeToParcel(parcel, flags)
        }

        if (subAccountData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subAccountData!!.writeToParcel(parcel, flags)
        }

        if (classesData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            classesData!!.writeToParcel(parcel, flags)
        }

        if (userAccuracyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userAccuracyData!!.writeToParcel(parcel, flags)
        }
        if (searchKeyWordsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchKeyWordsData!!.writeToParcel(parcel, flags)
        }
        if (areaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            areaData!!.writeToParcel(parcel, flags)
        }

        if (authorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorData!!.writeToParcel(parcel, flags)
        }

        // Second CourseDataBean slot, written after authorData. Its position must match the 24th
        // constructor argument, not the earlier course slot.
        if (courseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            courseData!!.writeToParcel(parcel, flags)
        }

        if (docData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            docData!!.writeToParcel(parcel, flags)
        }
        if (newsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            newsData!!.writeToParcel(parcel, flags)
        }

        if (knowledgeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            knowledgeData!!.writeToParcel(parcel, flags)
        }

        // dailyData follows knowledgeData. Keeping this order is what keeps the two
        // KnowledgeDataBean values apart on read.
        if (dailyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyData!!.writeToParcel(parcel, flags)
        }
        if (discountData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountData!!.writeToParcel(parcel, flags)
        }
        if (ebookData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebookData!!.writeToParcel(parcel, flags)
        }
        if (classificationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            classificationData!!.writeToParcel(parcel, flags)
        }
        if (courses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courses!!.size)
            courses!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (vipGuideData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipGuideData!!.writeToParcel(parcel, flags)
        }
        if (slideShowDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slideShowDatas!!.size)
            slideShowDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (classifyDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classifyDatas!!.size)
            classifyDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Each child ZhiKuSecondListBean runs this whole method recursively, writing its own flags
        // and nested lists inline before the next sibling.
        if (classificationDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classificationDatas!!.size)
            classificationDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (authorDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorDatas!!.size)
            authorDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (topicDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicDatas!!.size)
            topicDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (rankListDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankListDatas!!.size)
            rankListDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (recommendData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommendData!!.writeToParcel(parcel, flags)
        }
        if (myStudyDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myStudyDatas!!.size)
            myStudyDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (knowledgeDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(knowledgeDatas!!.size)
            knowledgeDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (ebookDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ebookDatas!!.size)
            ebookDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (docDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docDatas!!.size)
            docDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // newsDatas holds nested ZhiKuSecondListBean items, not NewsDataBean. The single newsData
        // slot and commercialNews list are the ones that carry NewsDataBean.
        if (newsDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newsDatas!!.size)
            newsDatas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Written in the order themeData, themeDatas, themeLikeData, matching the three
        // consecutive ThemeBean reads in the constructor.
        if (themeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeData!!.writeToParcel(parcel, flags)
        }
        if (themeDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeDatas!!.writeToParcel(parcel, flags)
        }
        if (themeLikeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeLikeData!!.writeToParcel(parcel, flags)
        }
        if (moreRoutesData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moreRoutesData!!.writeToParcel(parcel, flags)
        }
        // The Conference type is nested inside ConferenceDetailBean. Its CREATOR is reached
        // through that qualified name on the read side.
        if (conferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            conferences!!.writeToParcel(parcel, flags)
        }
        // Last value in the stream. A field appended to the class must be written after this block
        // and read after the SolutionBean argument.
        if (solutionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            solutionData!!.writeToParcel(parcel, flags)
        }
    }

    // Naming the companion CREATOR makes Kotlin expose a static CREATOR field, which is where
    // Android looks for a Parcelable's creator. Nested lists in this class also call it directly
    // to rebuild children.
    companion object CREATOR : Parcelable.Creator<ZhiKuSecondListBean> {
        /**
         * Delegates to the Parcel constructor, which performs every read in order.
         */
        override fun createFromParcel(parcel: Parcel): ZhiKuSecondListBean {
            return ZhiKuSecondListBean(parcel)
        }

        /**
         * Supplies an empty, correctly typed array for Parcel routines that read arrays of this
         * class. Every slot is null until filled.
         */
        override fun newArray(size: Int): Array<ZhiKuSecondListBean?> {
            return arrayOfNulls(size)
        }
    }


}
