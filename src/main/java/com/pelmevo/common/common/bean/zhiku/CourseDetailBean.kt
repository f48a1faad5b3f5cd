/*
 * Holds one course's detail data, filled from JSON through the Gson keys named on each property,
 * and lets it travel between Android components as a Parcelable. Properties without an annotation,
 * such as catalog and relate, are matched by their own names. writeToParcel writes every property
 * in constructor order, and Creator.createFromParcel reads them back by position into the primary
 * constructor, so both sides must keep the same sequence. Nullable nested objects and lists get a
 * leading 0/1 presence flag, and lists also get an element count, so the reader knows how much to
 * consume. CREATOR is the static entry point Android uses to rebuild instances.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.user.UserBean

/**
 * 详情
 */
data class CourseDetailBean(
        @SerializedName("courseId")
        var courseId: Int = 0,

        /**
         * 录播课才有课件字段  lessonId -1时，表示没有课件
         */
        @SerializedName("lessonId")
        var lessonId: Int = 0,

        /**
         * 录播课才有考试-true表示有考试，-false表示没有考试
         */
        @SerializedName("hasExamination")
        var hasExamination: Boolean = false,

        /**
         * 录播课才有，即时考试的正确率  rightAnswerNum -1时 表示没有考试  右上角显示
         */
        @SerializedName("rightAnswerNum")
        var rightAnswerNum: Int = -1,

        /**
         * 录播课才有，即时考试的总数  totalAnswerNum -1时 表示没有考试  右上角显示
         */
        @SerializedName("totalAnswerNum")
        var totalAnswerNum: Int = -1,

        /**
         * 名称
         */
        @SerializedName("courseName")
        var courseName: String? = null,

        @SerializedName("imgurl")
        var imgurl: String? = null,

        /**
         * 价格
         */
        @SerializedName("price")
        var price: Double = 0.toDouble(),


        /**
         * 总共讲数
         */
        @SerializedName("lessonNumberText")
        var lessonNumberText: String? = null,

        /**
         * 计费人数中文
         */
        @SerializedName("payNumberText")
        var payNumberText: String? = null,

        /**
         * 价格中文
         */
        @SerializedName("priceText")
        var priceText: String? = null,

        /**
         * 原价中文  (非活动原价 置空)
         */
        @SerializedName("originPriceText")
        var originPriceText: String? = null,

        /**
         * 1 表示是vip可以看
         */
        @SerializedName("vipTag")
        var vipTag: Int = 0,


        /**
         * 课程类型  0.默认直播，1，回放
         */
        @SerializedName("status")
        var status: Int = 0,

        /**
         * 开售时间;（单位  ms）
         */
        @SerializedName("stime")
        var stime: Long = 0,

        /**
         * 抢购标签（0 不显示，1 进行中， 2 未开始）
         */
        @SerializedName("rushBuyTypeStatus")
        var rushBuyTypeStatus: Int = 0,

        /**
         * vip 价格
         */
        @SerializedName("priceTextVip")
        var priceTextVip: String? = null,

        /**
         * 特惠价
         */
        @SerializedName("limitPurchasePrice")
        var limitPurchasePrice: Double = 0.toDouble(),

        /**
         * 特惠价中文
         */
        @SerializedName("limitPurchasePriceText")
        var limitPurchasePriceText: String? = null,

        /**
         * 特惠价有效期中文
         */
        @SerializedName("limitPurchaseText")
        var limitPurchaseText: String? = null,

        /**
         * 特惠价名额-1 没有名额限制
         */
        @SerializedName("limitPurchaseNumber")
        var limitPurchaseNumber: Int = 0,

        /**
         * 课程摘要
         */
        @SerializedName("summary")
        var summary: String? = null,

        /**
         * 已购  1、未购 0
         */
        @SerializedName("purchased")
        var purchased: Int = 0,

        /**
         * 原价(非活动原价 恒定为0) 用于并列展示价格的展示到原价0位置
         */
        @SerializedName("originPrice")
        var originPrice: Double = 0.toDouble(),

        /**
         * 收藏  1、已收藏 0、未收藏
         */
        @SerializedName("iscollection")
        var iscollection: Int = 0,

        @SerializedName("showVipPort")
        var showVipPort: Boolean = false,


        @SerializedName("openVipTip")
        var openVipTip: String? = null,
        @SerializedName("courseType")
        var courseType: String? = null,
        @SerializedName("canBeGiven")
        var canBeGiven: Boolean = false,
        @SerializedName("exclusive")
        var exclusive: Boolean = false,

        /**
         * 讲师
         */
        @SerializedName("author")
        var author: UserBean? = null,

        /**
         * 服务人数
         */
        @SerializedName("waiterNumber")
        var waiterNumber: String? = null,

        /**
         * 服务人数图片
         */
        @SerializedName("waiterImg")
        var waiterImg: String? = null,

        /**
         * 是否有课件
         */
        @SerializedName("hasCourseware")
        var hasCourseware: Boolean = false,

        @SerializedName("professionalValue")
        var professionalValue: ProfessionalValueBean? = null,

        /**
         * 权益卡抵扣
         */
        @SerializedName("vipquanyi")
        var vipquanyi: Int = 0,

        /**
         * 用户是否会员
         */
        @SerializedName("isVip")
        var isVip: Int = 0,

        /**
         * 是否支持vip优惠
         */
        @SerializedName("vipSaleFlag")
        var vipSaleFlag: Int = 0,

        /**
         * 是否有奖学金政策 true  有  false 没有
         */
        @SerializedName("haveScholarship")
        var haveScholarship: Boolean = false,

        @SerializedName("scholarshipDetails")
        var scholarshipDetails: List<ScholarshipDetailBean>? = null,


        var catalog: MutableList<CatalogBean>? = null,
        var relate: MutableList<RelateCourseBean>? = null,

        @SerializedName("needlogin")
        var needLogin: Int = 0,

        /**
         * 是否需要签约医生《云课堂服务协议》
         */
        @SerializedName("needSign")
        var needSign: Boolean = false,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("shareTitle")
        var shareTitle: String? = null,

        @SerializedName("shareImg")
        var shareImage: String? = null,

        @SerializedName("shareDesc")
        var shareDesc: String? = null,

        @SerializedName("shareUrl")
        var shareUrl: String? = null,

        /**
         * 国卫认证标志（1： 来源于国卫认证，其他值：否）
         */
        @SerializedName("countyFlag")
        var countyFlag: Int = 0,

        /**
         * 认证模板
         */
        @SerializedName("authTemp")
        var authTemp: Int = 0,

        /**
         * 认证时间
         */
        @SerializedName("authTime")
        var authTime: String? = null,

        /**
         * 1 药品 2器械 3 开关
         */
        @SerializedName("optIdentityFlag")
        var optIdentityFlag: Int = 0,

        /**
         * 直播样式：0详情页 1视频播放页
         */
        @SerializedName("liveStyle")
        var liveStyle: Int = 0,

        /**
         * 是否有问卷
         */
        @SerializedName("hasQuestions")
        var hasQuestions: Boolean = false,

        /**
         * 是否有相关
         */
        @SerializedName("hasRelate")
        var hasRelate: Boolean = false,

        /**
         * 是否有互动
         */
        @SerializedName("hasInteraction")
        var hasInteraction: Boolean = false,

        /**
         * 是否有福利
         */
        @SerializedName("welfare")
        var welfare: Boolean = false,

        @SerializedName("hasKnowledges")
        var hasKnowledges: Boolean = false,

        /**
         * 是否医生
         */
        @SerializedName("isDoctor")
        var isDoctor: Int = 0,

        /**
         * 签约类型：1：学术会员  2：个人  3：机构
         */
        @SerializedName("signType")
        var signType: Int = 0,

        @SerializedName("doctorRole")
        var doctorRole: String = "", //是否是医生，是，填否但填过信息并未签约推荐填信息，否传空

        @SerializedName("province")
        var province: String? = null,

        @SerializedName("city")
        var city: String? = null,

        @SerializedName("name")
        var name: String? = null,

        /**
         * 医院
         */
        @SerializedName("unit")
        var unit: String? = null,

        @SerializedName("title")
        var title: String? = null,

        /**
         * 如果选择其他科室时
         */
        @SerializedName("memOfficeOther")
        var memOfficeOther: String? = null,


        /**
         * 职称以外的具体职称
         */
        @SerializedName("memJobtitleOther")
        var memJobTitleOther: String? = null,


        /**
         * 1为在架 2为下架
         */
        @SerializedName("onoff")
        var onoff: Int = 0,

        /**
         * 虚拟下架状态
         */
        @SerializedName("offShelfStatus")
        var offShelfStatus: Int = 0,


        /**
         * 在学或者累计人数
         */
        @SerializedName("learningCount")
        var learningCount: Int = 0,

        @SerializedName("memHeadJson")
        var memHeadJson: MutableList<HomeVideoUserBean>? = null,

        /**
         * 福利标题
         */
        @SerializedName("welfareTitle")
        var welfareTitle: String? = null,

        /**
         * 课程可分享
         */
        @SerializedName("authCode")
        var authCode: String = "",

        /**
         * 认证CEU办法
         */
        @SerializedName("welfareSummary")
        var welfareSummary: String? = null,

        /**
         * 课程标签
         */
        @SerializedName("courseTags")
        var courseTags: MutableList<String>? = null,

        /**
         * 导航详情讲师
         */
        @SerializedName("teachers")
        var teachers: MutableList<TeacherBean>? = null,

        @SerializedName("level")
        var level: String? = null, //课程级别

        /**
         * 当前课程所属分类组
         */
        @SerializedName("classify")
        var classify: String? = null

) : Parcelable {

    // The parcel stores no field names, only values one after another in the constructor's
    // parameter order. Creator reads them back purely by position, so inserting, removing or
    // reordering a write here shifts every later value. A new property has to be added at the same
    // position in this method, in the constructor and in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonId)
        // A Boolean is stored as the Int 1 or 0. The reader turns any nonzero Int back into true.
        parcel.writeInt(if (hasExamination) 1 else 0)
        parcel.writeInt(rightAnswerNum)
        parcel.writeInt(totalAnswerNum)
        // writeString accepts null, and readString on the other side returns null for it, so
        // nullable strings need no separate presence flag.
        parcel.writeString(courseName)
        parcel.writeString(imgurl)
        // A Double takes eight bytes and has to be read back with readDouble at the same position,
        // or every following value is misread.
        parcel.writeDouble(price)
        parcel.writeString(lessonNumberText)
        parcel.writeString(payNumberText)
        parcel.writeString(priceText)
        parcel.writeString(originPriceText)
        parcel.writeInt(vipTag)
        parcel.writeInt(status)
        // stime is a Long and is read with readLong. Writing it as an Int on one side only would
        // misalign the rest of the parcel.
        parcel.writeLong(stime)
        parcel.writeInt(rushBuyTypeStatus)
        parcel.writeString(priceTextVip)
        parcel.writeDouble(limitPurchasePrice)
        parcel.writeString(limitPurchasePriceText)
        parcel.writeString(limitPurchaseText)
        parcel.writeInt(limitPurchaseNumber)
        parcel.writeString(summary)
        parcel.writeInt(purchased)
        parcel.writeDouble(originPrice)
        parcel.writeInt(iscollection)
        // showVipPort is not nullable, so it always writes exactly one Int, either 1 or 0.
        parcel.writeInt(if (showVipPort) 1 else 0)
        parcel.writeString(openVipTip)
        parcel.writeString(courseType)
        parcel.writeInt(if (canBeGiven) 1 else 0)
        parcel.writeInt(if (exclusive) 1 else 0)
        // writeParcelable records the concrete class along with the data, which is why the reader
        // passes a class loader to readParcelable. It also handles a null author without a
        // separate flag.
        parcel.writeParcelable(author, flags)
        parcel.writeString(waiterNumber)
        parcel.writeString(waiterImg)
        parcel.writeInt(if (hasCourseware) 1 else 0)
        // The nested bean is written inline through its own writeToParcel, with no class name. So
        // a 0 or 1 flag comes first: 0 alone means null, and 1 is followed by the object's fields.
        // The reader calls ProfessionalValueBean.CREATOR directly when it sees 1.
        if (professionalValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Inside the else branch the property was just checked to be non-null, so the !! here
            // does not throw when called from a single thread.
            professionalValue!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(vipquanyi)
        parcel.writeInt(isVip)
        parcel.writeInt(vipSaleFlag)
        // haveScholarship is a separate flag from scholarshipDetails. The two are written
        // independently, and neither is derived from the other.
        parcel.writeInt(if (haveScholarship) 1 else 0)
        // Lists use three parts: a presence flag, a size, then each element inline. Two details
        // give 1, 2, element, element. A null list gives only 0. An empty list gives 1, 0 and
        // comes back as an empty ArrayList rather than null.
        if (scholarshipDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(scholarshipDetails!!.size)
            // Each element writes its own fields straight into this parcel, so its layout must
            // match ScholarshipDetailBean.CREATOR exactly, or the properties after this list are
            // read from the wrong offset.
            scholarshipDetails!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // catalog uses the same flag, size and elements layout. It is read back into an ArrayList,
        // which fits the MutableList type.
        if (catalog == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(catalog!!.size)
            catalog!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // relate follows the same layout, with elements rebuilt by RelateCourseBean.CREATOR.
        if (relate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(relate!!.size)
            relate!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // These follow directly after the relate elements, so a miscounted list would corrupt
        // these reads too.
        parcel.writeInt(needLogin)
        parcel.writeInt(if (needSign) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(shareTitle)
        parcel.writeString(shareImage)
        parcel.writeString(shareDesc)
        parcel.writeString(shareUrl)
        parcel.writeInt(countyFlag)
        parcel.writeInt(authTemp)
        parcel.writeString(authTime)
        parcel.writeInt(optIdentityFlag)
        parcel.writeInt(liveStyle)
        parcel.writeInt(if (hasQuestions) 1 else 0)
        parcel.writeInt(if (hasRelate) 1 else 0)
        parcel.writeInt(if (hasInteraction) 1 else 0)
        parcel.writeInt(if (welfare) 1 else 0)
        parcel.writeInt(if (hasKnowledges) 1 else 0)
        parcel.writeInt(isDoctor)
        parcel.writeInt(signType)
        // doctorRole is non-nullable, so a string is always written here. The reader relies on
        // that when it applies !! to readString.
        parcel.writeString(doctorRole)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(name)
        parcel.writeString(unit)
        parcel.writeString(title)
        parcel.writeString(memOfficeOther)
        parcel.writeString(memJobTitleOther)
        parcel.writeInt(onoff)
        parcel.writeInt(offShelfStatus)
        parcel.writeInt(learningCount)
        // memHeadJson uses the same flag and size layout as the other lists, but its elements go
        // through Java serialization instead of Parcelable. So HomeVideoUserBean has to be
        // Serializable for this call to succeed.
        if (memHeadJson == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(memHeadJson!!.size)
            memHeadJson!!.forEach {
                // writeSerializable stores each object's class name and serialized bytes. The
                // reader gets an Any back and casts it to HomeVideoUserBean.
                parcel.writeSerializable(it)
            }
        }

        parcel.writeString(welfareTitle)
        // authCode is non-nullable with an empty-string default. It is always written as a string
        // and read back with !!.
        parcel.writeString(authCode)
        parcel.writeString(welfareSummary)

        // writeStringList handles null itself, and createStringArrayList gives null back. So
        // courseTags needs no extra presence flag, unlike the bean lists.
        parcel.writeStringList(courseTags)

        // teachers uses the flag, size and elements layout. Each TeacherBean writes its fields
        // inline for TeacherBean.CREATOR to read.
        if (teachers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teachers!!.size)
            teachers!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // level and classify are the last two values written, and they are read as the last two
        // constructor arguments.
        parcel.writeString(level)
        parcel.writeString(classify)
    }

    // Returning 0 tells Android the parcel holds no special objects, such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Creator is stateless and is created once, through CREATOR in the companion object.
    class Creator : Parcelable.Creator<CourseDetailBean> {
        /**
         * Each argument expression reads from the parcel as it is evaluated. Kotlin evaluates
         * arguments left to right, which is what makes this positional rebuild match the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): CourseDetailBean {
            // Arguments are read in the same order writeToParcel writes them
            return CourseDetailBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<UserBean>(CourseDetailBean::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ProfessionalValueBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // The size has to be read before the elements, and it only follows when
                        // the presence flag was nonzero. The ArrayList is created with that
                        // capacity.
                        val size = parcel.readInt()
                        ArrayList<ScholarshipDetailBean>(size).apply {
                            // repeat reads the elements one after another from the current parcel
                            // position, so the count written must equal the number of elements
                            // actually written.
                            repeat(size) { add(ScholarshipDetailBean.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        // This mirrors the catalog block in writeToParcel: flag, then size, then
                        // CatalogBean.CREATOR for each element.
                        val size = parcel.readInt()
                        ArrayList<CatalogBean>(size).apply {
                            repeat(size) { add(CatalogBean.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        // Same layout for relate. A flag of 0 yields null, and an empty list
                        // yields an empty ArrayList.
                        val size = parcel.readInt()
                        ArrayList<RelateCourseBean>(size).apply {
                            repeat(size) { add(RelateCourseBean.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // HomeVideoUserBean elements come back through readSerializable, matching
                        // the writeSerializable calls rather than a CREATOR.
                        val size = parcel.readInt()
                        ArrayList<HomeVideoUserBean>(size).apply {
                            // The cast throws ClassCastException if the stored object is not a
                            // HomeVideoUserBean.
                            repeat(size) { add(parcel.readSerializable() as HomeVideoUserBean) }
                        }
                    },
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else {
                        // teachers is read last among the lists, before the two trailing strings.
                        val size = parcel.readInt()
                        ArrayList<TeacherBean>(size).apply {
                            repeat(size) { add(TeacherBean.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString(), parcel.readString())
        }

        /**
         * Android uses newArray when unparceling arrays of this type. The slots start as null and
         * are filled later.
         */
        override fun newArray(size: Int): Array<CourseDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds the creator through a public static field named CREATOR. @JvmField exposes the
    // property as that plain static field instead of a getter, so the framework can find it when
    // unparceling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailBean> = Creator()
    }


}
