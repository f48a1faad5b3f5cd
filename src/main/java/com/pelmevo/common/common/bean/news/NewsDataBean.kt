/*
 * Holds one news or feed item whose fields Gson fills from the JSON keys named in each annotation,
 * and copies it through an Android Parcel. writeToParcel writes every field in a fixed order, and
 * the CREATOR companion rebuilds an instance by reading that same order back as positional
 * constructor arguments, so the two must always change together. The lists news,
 * recommendPositions and specials hold this same type and are written and read by recursion.
 * cates, courseData, document and themeData use their own writeToParcel and CREATOR. Booleans
 * travel as 1 or 0 ints.
 */
package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.common.common.bean.zhiku.DocDataBean

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and any key missing from the JSON keeps its default. For example, a payload without "isCopy"
 * leaves isCopy true, and one without "column" leaves column as "0". createFromParcel passes its
 * arguments by position, so reordering these parameters breaks it.
 */
data class NewsDataBean(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("newstype") var newstype: Int = 0,
    @SerializedName("newsid") var newsid: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("viewTime") var viewTime: String? = null,
    @SerializedName("imgsurl") var imgsurl: MutableList<String>? = null,
    @SerializedName("newsourse") var newsourse: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("publishedtime") var publishedtime: Long = 0,
    @SerializedName("publishedtimestr") var publishedtimestr: String? = null,
    @SerializedName("readtimes") var readtimes: Int = 0,
    @SerializedName("original") var isOriginal: Boolean = false,
    @SerializedName("column") var column: String = "0",
    @SerializedName("zhuanti") var isZhuanti: Boolean = false,
    @SerializedName("url") var url: String = "",
    @SerializedName("postcount") var postcount: Int = 0,
    @SerializedName("sharecount") var sharecount: Int = 0,
    @SerializedName("shareDesc") var shareDesc: String? = null,
    @SerializedName("shareTitle") var shareTitle: String? = null,
    @SerializedName("shareImg") var shareImg: String? = null,
    @SerializedName("shareUrl") var shareUrl: String? = null,
    @SerializedName("likecount") var likecount: Int = 0,
    @SerializedName("user") var user: UserBean? = null,
    @SerializedName("users") var users: ArrayList<UserBean?>? = null,
    @SerializedName("isurljump") var isIsurljump: Boolean = false,
    @SerializedName("istop") var isIstop: Boolean = false,
    @SerializedName("ishot") var isIshot: Boolean = false,
    @SerializedName("islike") var isIslike: Boolean = false,
    @SerializedName("onlyvip") var onlyvip: Int = 0,
    @SerializedName("uninterested") var isUninterested: Boolean = false,
    @SerializedName("routerUrl") var routerUrl: String? = null,
    @SerializedName("audioUrl") var audioUrl: String? = null,
    @SerializedName("artvalue") var artvalue: Int = 0,
    @SerializedName("staticflag") var staticflag: Int = 0,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("shareurl") var shareurl: String? = null,
    @SerializedName("methodId") var methodId: String? = null,
    @SerializedName("readtimesstr") var readtimesstr: String? = null,
    @SerializedName("recommtype") var recommtype: String? = null,
    @SerializedName("news") var news: MutableList<NewsDataBean>? = null,
    @SerializedName("recommendPositions") var recommendPositions: MutableList<NewsDataBean>? = null,
    @SerializedName("specials") var specials: MutableList<NewsDataBean>? = null,
    @SerializedName("cates") var cates: MutableList<CateBean>? = null,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("imgurl") var imgurl: String? = null,
    @SerializedName("courseData") var courseData: CourseDataBean? = null,
    @SerializedName("document") var document: DocDataBean? = null,
    @SerializedName("isListen") var isListen: Boolean = false,
    @SerializedName("isExpand") var isExpand: Boolean = false,
    @SerializedName("isCopy") var isCopy: Boolean = true,
    @SerializedName("solution") var solution: String? = null,
    @SerializedName("isShortArticle") var isShortArticle: Int = 0,
    @SerializedName("themeData") var themeData: SectionItemBean? = null
) : Parcelable {

    // Nullable lists and nested beans are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here pairs with a read at the same position in createFromParcel. Inserting a
        // field on only one side shifts every later read, so values land in the wrong fields or
        // the reader runs past the data.
        with(parcel) {
            writeInt(type)
            writeInt(newstype)
            writeInt(newsid)
            writeString(title)
            writeString(image)
            writeString(viewTime)
            // writeStringList(null) writes a count of -1, and createStringArrayList turns that
            // back into null, so imgsurl needs no separate presence flag.
            writeStringList(imgsurl)
            writeString(newsourse)
            writeString(label)
            writeLong(publishedtime)
            writeString(publishedtimestr)
            writeInt(readtimes)
            // Written as 1 for true and 0 for false; the reader turns any nonzero int back into
            // true.
            writeInt(if (isOriginal) 1 else 0)
            // column and url are non-null Strings, which is what lets the reader use !! on the two
            // matching readString calls.
            writeString(column)
            writeInt(if (isZhuanti) 1 else 0)
            writeString(url)
            writeInt(postcount)
            writeInt(sharecount)
            writeString(shareDesc)
            writeString(shareTitle)
            writeString(shareImg)
            writeString(shareUrl)
            writeInt(likecount)
            // writeParcelable stores the class name with the contents, or a null marker, so user
            // needs no presence flag and is read back with readParcelable.
            writeParcelable(user, flags)
            val userList = users
            if (userList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count follows the flag. For example, users = [a, null] writes 1, then 2,
                // then a's class name and fields, then a null marker; the reader rebuilds a
                // two-element list whose second entry is null.
                writeInt(userList.size)
                for (item in userList) {
                    // Entries may be null here because writeParcelable handles null.
                    writeParcelable(item, flags)
                }
            }
            writeInt(if (isIsurljump) 1 else 0)
            writeInt(if (isIstop) 1 else 0)
            writeInt(if (isIshot) 1 else 0)
            writeInt(if (isIslike) 1 else 0)
            writeInt(onlyvip)
            writeInt(if (isUninterested) 1 else 0)
            writeString(routerUrl)
            writeString(audioUrl)
            writeInt(artvalue)
            writeInt(staticflag)
            writeString(summary)
            writeString(shareurl)
            writeString(methodId)
            writeString(readtimesstr)
            writeString(recommtype)
            val newsList = news
            if (newsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(newsList.size)
                for (item in newsList) {
                    // The item's fields are written inline with no class name, so the reader has
                    // to know the type and calls createFromParcel directly. Each item writes its
                    // own nested lists in turn, so recursion depth follows how deeply the data
                    // nests.
                    item.writeToParcel(this, flags)
                }
            }
            val recommendList = recommendPositions
            if (recommendList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(recommendList.size)
                for (item in recommendList) {
                    item.writeToParcel(this, flags)
                }
            }
            val specialList = specials
            if (specialList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(specialList.size)
                for (item in specialList) {
                    item.writeToParcel(this, flags)
                }
            }
            val cateList = cates
            if (cateList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cateList.size)
                for (item in cateList) {
                    // CateBean writes its own fields inline, and the reader rebuilds it through
                    // CateBean.CREATOR.
                    item.writeToParcel(this, flags)
                }
            }
            writeInt(id)
            writeString(imgurl)
            val course = courseData
            if (course == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After the flag 1, the course's fields follow in place, and
                // CourseDataBean.CREATOR reads them back at the same point.
                course.writeToParcel(this, flags)
            }
            val doc = document
            if (doc == null) {
                writeInt(0)
            } else {
                writeInt(1)
                doc.writeToParcel(this, flags)
            }
            writeInt(if (isListen) 1 else 0)
            writeInt(if (isExpand) 1 else 0)
            writeInt(if (isCopy) 1 else 0)
            writeString(solution)
            // This is a plain int, not a boolean, so any value round-trips unchanged.
            writeInt(isShortArticle)
            val theme = themeData
            if (theme == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // themeData is the last value written; it is also the last argument read, which
                // keeps the parcel's end aligned.
                theme.writeToParcel(this, flags)
            }
        }
    }

    // Returning 0 reports no special content kinds in the flattened data.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
    // contract looks up.
    companion object CREATOR : Parcelable.Creator<NewsDataBean> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read consumes the next
         * value in the same order writeToParcel produced. Every argument's position must match the
         * parameter list and the write sequence.
         */
        override fun createFromParcel(parcel: Parcel): NewsDataBean {
            return parcel.run {
                NewsDataBean(
                    readInt(), readInt(), readInt(), readString(), readString(),
                    readString(), createStringArrayList(), readString(), readString(),
                    readLong(), readString(), readInt(), readInt() != 0, readString()!!,
                    readInt() != 0, readString()!!, readInt(), readInt(), readString(), readString(),
                    readString(), readString(), readInt(), readParcelable(NewsDataBean::class.java.classLoader),
                    if (readInt() == 0) null else {
                        // The count read here sizes the ArrayList's capacity up front before the
                        // loop fills it.
                        val count = readInt()
                        ArrayList<UserBean?>(count).apply {
                            // Uses this class's loader to resolve the class name that
                            // writeParcelable stored for each entry.
                            repeat(count) { add(parcel.readParcelable(NewsDataBean::class.java.classLoader)) }
                        }
                    },
                    readInt() != 0, readInt() != 0, readInt() != 0,
                    readInt() != 0, readInt(), readInt() != 0, readString(), readString(), readInt(),
                    readInt(), readString(), readString(), readString(), readString(), readString(),
                    if (readInt() == 0) null else {
                        val count = readInt()
                        ArrayList<NewsDataBean>(count).apply {
                            // Recursion here mirrors item.writeToParcel, consuming each nested
                            // item's fields, including its own lists, before moving on to the
                            // next.
                            repeat(count) { add(createFromParcel(parcel)) }
                        }
                    },
                    if (readInt() == 0) null else {
                        val count = readInt()
                        ArrayList<NewsDataBean>(count).apply {
                            repeat(count) { add(createFromParcel(parcel)) }
                        }
                    },
                    if (readInt() == 0) null else {
                        val count = readInt()
                        ArrayList<NewsDataBean>(count).apply {
                            repeat(count) { add(createFromParcel(parcel)) }
                        }
                    },
                    if (readInt() == 0) null else {
                        val count = readInt()
                        ArrayList<CateBean>(count).apply {
                            repeat(count) { add(CateBean.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    readInt(), readString(),
                    if (readInt() == 0) null else CourseDataBean.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else DocDataBean.CREATOR.createFromParcel(parcel),
                    readInt() != 0,
                    readInt() != 0, readInt() != 0, readString(),
                    readInt(),
                    if (readInt() == 0) null else SectionItemBean.CREATOR.createFromParcel(parcel)
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract allows for arrays.
         */
        override fun newArray(size: Int): Array<NewsDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
