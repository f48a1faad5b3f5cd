/*
 * A course record that Gson fills from JSON through the @SerializedName keys and that moves
 * between Android components as a Parcelable. writeToParcel writes each constructor property in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order straight into
 * the primary constructor, so the two sequences must match slot for slot and type for type. The
 * nested courseTags list is framed with a presence marker and a count. Each CourseTypeEntry writes
 * and reads itself. Booleans travel as ints.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseDataBean(
    @SerializedName("courseId") var courseId: Int = 0,
    @SerializedName("courseName") var courseName: String? = null,
    @SerializedName("imgurl") var imgurl: String? = null,
    @SerializedName("priceText") var priceText: String? = null,
    @SerializedName("VipPriceText") var vipPriceText: String? = null,
    @SerializedName("discountPriceText") var discountPriceText: String? = null,
    @SerializedName("lessonText") var lessonText: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("payNumber") var payNumber: Int = 0,
    @SerializedName("limitPurchaseNumber") var limitPurchaseNumber: Int = 0,
    @SerializedName("payNumberText") var payNumberText: String? = null,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("limitPurchaseText") var limitPurchaseText: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("lesson") var lesson: Int = 0,
    @SerializedName("viewtimes") var viewtimes: Int = 0,
    @SerializedName("buttonText") var buttonText: String? = null,
    @SerializedName("limitPurchasePrice") var limitPurchasePrice: Int = 0,
    @SerializedName("limitPurchasePriceText") var limitPurchasePriceText: String? = null,
    @SerializedName("originPriceText") var originPriceText: String? = null,
    @SerializedName("vipTag") var vipTag: Int = 0,
    @SerializedName("courseType") var courseType: String? = null,
    @SerializedName("courseFeatures") var courseFeatures: String? = null,
    @SerializedName("shareIcon") var shareIcon: String? = null,
    @SerializedName("shareTitle") var shareTitle: String? = null,
    @SerializedName("shareDesc") var shareDesc: String? = null,
    @SerializedName("shareUrl") var shareUrl: String? = null,
    @SerializedName("appointmentStatus") var appointmentStatus: Int = 0,
    @SerializedName("liveStartTime") var liveStartTime: String? = null,
    @SerializedName("lastLearningTime") var lastLearningTime: String? = null,
    @SerializedName("originPrice") var originPrice: Double = 0.0,
    @SerializedName("liveDay") var liveDay: String? = null,
    @SerializedName("dividingLine") var isDividingLine: Boolean = false,
    @SerializedName("studyText") var studyText: String? = null,
    @SerializedName("currentPosition") var currentPosition: Int = 0,
    @SerializedName("Duration") var duration: Int = 0,
    @SerializedName("type") var type: Int = 1,//1,转播，2回放
    @SerializedName("jigouCourseType") var jigouCourseType: Int = 0,//机构课专用标志，带有 需登录才可加入
    @SerializedName("banjiId") var banjiId: String? = null,//新回放必须传，可为空
    @SerializedName("desc") var desc: String? = null,//新回放必须传进去，可为空
    @SerializedName("purchased") var purchased: Int = 0,//是否已经购买
    @SerializedName("classId") var classId: Int = 0,  //拼团课必须传
    @SerializedName("studentNums") var studentNums: Int = 0, //拼团课必须传
    @SerializedName("action") var action: String? = null,  //直播状态:普通直播则为:Start，led直播则为：live
    @SerializedName("startTime") var startTime: String? = null,  //这个时间是ledData表里面的计划直播时间
    @SerializedName("courseState") var courseState: String? = null,  //"正在直播，直播未开始等状态"
    @SerializedName("countyFlag") var countyFlag: Int = 0,
    var courseTags: MutableList<CourseTypeEntry>? = null,
    @SerializedName("needLogin") var needLogin: Boolean = false,
    @SerializedName("level") var level: String? = null,
    @SerializedName("source") var source: Int = 1,//1数据 0不需要数据统计
    @SerializedName("conferenceId") var conferenceId: Int = 0//会议直播
) : Parcelable {

    // One course tag whose name comes from the JSON key "etype3". Its parcel form is a single
    // string.
    data class CourseTypeEntry(
            @SerializedName("etype3") var typeName: String? = null
    ) : Parcelable {

        /**
         * with(dest) returns the Unit from writeString, which is the return type writeToParcel
         * needs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(typeName)
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CourseTypeEntry> = object : Parcelable.Creator<CourseTypeEntry> {
                // Consumes exactly the one string writeToParcel wrote, so a null typeName reads
                // back as null.
                override fun createFromParcel(source: Parcel): CourseTypeEntry = CourseTypeEntry(source.readString())
                override fun newArray(size: Int): Array<CourseTypeEntry?> = arrayOfNulls(size)
            }
        }
    }

    // The slot order here is the contract with createFromParcel. Inserting, removing or reordering
    // a write without the matching read shifts every later value into the wrong property, or into
    // the wrong type of read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeString(courseName)
        parcel.writeString(imgurl)
        parcel.writeString(priceText)
        parcel.writeString(vipPriceText)
        parcel.writeString(discountPriceText)
        parcel.writeString(lessonText)
        parcel.writeString(date)
        parcel.writeInt(payNumber)
        parcel.writeInt(limitPurchaseNumber)
        parcel.writeString(payNumberText)
        // Prices are written as doubles and must be read back with readDouble, not readInt, or the
        // following slots go out of step.
        parcel.writeDouble(price)
        parcel.writeInt(status)
        parcel.writeString(limitPurchaseText)
        parcel.writeString(url)
        parcel.writeInt(lesson)
        parcel.writeInt(viewtimes)
        parcel.writeString(buttonText)
        parcel.writeInt(limitPurchasePrice)
        parcel.writeString(limitPurchasePriceText)
        parcel.writeString(originPriceText)
        parcel.writeInt(vipTag)
        parcel.writeString(courseType)
        parcel.writeString(courseFeatures)
        parcel.writeString(shareIcon)
        parcel.writeString(shareTitle)
        parcel.writeString(shareDesc)
        parcel.writeString(shareUrl)
        parcel.writeInt(appointmentStatus)
        parcel.writeString(liveStartTime)
        parcel.writeString(lastLearningTime)
        parcel.writeDouble(originPrice)
        parcel.writeString(liveDay)
        // Boolean as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isDividingLine) 1 else 0)
        parcel.writeString(studyText)
        parcel.writeInt(currentPosition)
        parcel.writeInt(duration)
        parcel.writeInt(type)
        parcel.writeInt(jigouCourseType)
        parcel.writeString(banjiId)
        parcel.writeString(desc)
        parcel.writeInt(purchased)
        parcel.writeInt(classId)
        parcel.writeInt(studentNums)
        parcel.writeString(action)
        parcel.writeString(startTime)
        parcel.writeString(courseState)
        parcel.writeInt(countyFlag)
        // presence marker, then size and entries
        val tags = courseTags
        // null and empty are kept apart. A null list writes only 0. An empty list writes 1 and
        // then 0, and reads back as an empty list rather than null. With two tags the stream gets
        // 1, 2 and then two strings.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (entry in tags) {
                // Each entry appends its own string, so the reader must call CourseTypeEntry's
                // creator the same number of times.
                entry.writeToParcel(parcel, flags)
            }
        }
        // needLogin, level and source come after the tag list on both sides.
        parcel.writeInt(if (needLogin) 1 else 0)
        parcel.writeString(level)
        parcel.writeInt(source)
        // conferenceId is the last slot on both sides. It defaults to 0 like the other int fields.
        parcel.writeInt(conferenceId)
    }

    // Nothing in the parcel needs special handling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR is stored in a static field called CREATOR on
    // CourseDataBean, which satisfies the Parcelable lookup without @JvmField.
    companion object CREATOR : Parcelable.Creator<CourseDataBean> {
        override fun createFromParcel(parcel: Parcel): CourseDataBean {
            // The arguments are positional and follow the constructor's declaration order, one
            // read per write in writeToParcel, ending with the tag list, needLogin, level, source
            // and conferenceId.
            return CourseDataBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // A marker of 0 means writeToParcel saw a null list and wrote no count.
                    null
                } else {
                    // The count written after the marker decides how many entries follow. A count
                    // of 0 skips the loop and yields an empty list.
                    val size = parcel.readInt()
                    // The capacity is preset to the known count so adding entries does not grow
                    // the list.
                    val list = ArrayList<CourseTypeEntry>(size)
                    var i = 0
                    while (i != size) {
                        // Each call consumes one entry's string from the shared parcel position,
                        // keeping the reads after the list aligned.
                        list.add(CourseTypeEntry.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Arrays of any size start filled with nulls, which the framework then fills in.
         */
        override fun newArray(size: Int): Array<CourseDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
