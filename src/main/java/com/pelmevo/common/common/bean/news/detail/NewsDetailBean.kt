/*
 * Holds the detail of one news item: Gson fills the fields from the JSON keys named in each
 * SerializedName, and the Parcelable code lets the object be written into and rebuilt from an
 * Android Parcel. writeToParcel writes the fields in one fixed order, and Creator.createFromParcel
 * reads them back in that same order, passing each value by position into the primary constructor.
 * So the constructor's parameter order, the write order and the read order must stay in step.
 * Adding, removing or reordering a field in only one place shifts every later read.
 */
package com.pelmevo.common.common.bean.news.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.news.NewsSolutionBean
import com.pelmevo.common.common.bean.user.UserBean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * a source leaves unset keeps these defaults. The non-null defaults for imgs and ads matter to the
 * parcel code, which relies on those two lists never being null.
 */
data class NewsDetailBean(
        @SerializedName("newsid") var newsid: Int = 0,
        @SerializedName("newstype") var newstype: Int = 0,
        @SerializedName("title") var title: String? = null,
        @SerializedName("content") var content: String? = null,
        @SerializedName("shorturl") var shorturl: String? = null,
        @SerializedName("summary") var summary: String? = null,
        @SerializedName("shareimg") var shareimg: String? = null,
        @SerializedName("sharetitle") var sharetitle: String? = null,
        @SerializedName("shareUrl") var shareUrl: String? = null,
        @SerializedName("shareContent") var shareContent: String? = null,
        @SerializedName("imageurl") var imageurl: String? = null,
        @SerializedName("likecount") var likecount: Int = 0,
        @SerializedName("commcount") var commcount: Int = 0,
        @SerializedName("audiourl") var audiourl: String? = null,
        @SerializedName("imgs") var imgs: ArrayList<String> = ArrayList(),
        @SerializedName("descs") var descs: List<String>? = null,
        @SerializedName("iscollection") var isCollection: Boolean = false,
        @SerializedName("preid") var preid: String? = null,
        @SerializedName("nextid") var nextid: String? = null,
        @SerializedName("commable") var isCommable: Boolean = false,
        @SerializedName("islike") var isLike: Boolean = false,
        @SerializedName("source") var source: String? = null,
        @SerializedName("commentsTitle") var commentsTitle: String? = null,
        @SerializedName("relanewsTitle") var relanewsTitle: String? = null,
        @SerializedName("relaSolutionsTitle") var relativeSolutionsTitle: String? = null,
        @SerializedName("duration") var duration: Int = 0,
        @SerializedName("columnType") var columnType: String? = null,
        @SerializedName("isAduio") var isAduio: Boolean = false,
        @SerializedName("isAlreadyReward") var isAlreadyReward: Boolean = false,
        @SerializedName("id") var id: Int = 0,
        @SerializedName("pageNum") var pageNum: String? = null,
        @SerializedName("relanews") var relationNews: List<NewsDataBean>? = null,
        @SerializedName("relaSolutions") var solutions: List<NewsSolutionBean>? = null,
        @SerializedName("author") var author: UserBean? = null,
        @SerializedName("ads") var ads: ArrayList<NewsAd> = ArrayList(),
        @SerializedName("readPosition") var readPosition: Long = 0,
        @SerializedName("columnid") var columnId: Int = 0,
        @SerializedName("interestLabel") var interestLabel: String? = null,
        @SerializedName("newsTags") var newsTags: String? = null
) : Parcelable {

    // The order of these writes is the parcel format. Each call here must match, one for one, a
    // read at the same position in Creator.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newsid)
        parcel.writeInt(newstype)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(shorturl)
        parcel.writeString(summary)
        parcel.writeString(shareimg)
        parcel.writeString(sharetitle)
        parcel.writeString(shareUrl)
        parcel.writeString(shareContent)
        parcel.writeString(imageurl)
        parcel.writeInt(likecount)
        parcel.writeInt(commcount)
        parcel.writeString(audiourl)
        // imgs is never null, so this always writes a real list, and the reader can safely use !!
        // on createStringArrayList. descs may be null; writeStringList then writes a null marker,
        // and createStringArrayList returns null for it.
        parcel.writeStringList(imgs)
        parcel.writeStringList(descs)
        // Booleans are stored as the ints 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (isCollection) 1 else 0)
        parcel.writeString(preid)
        parcel.writeString(nextid)
        parcel.writeInt(if (isCommable) 1 else 0)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(commentsTitle)
        parcel.writeString(relanewsTitle)
        parcel.writeString(relativeSolutionsTitle)
        parcel.writeInt(duration)
        parcel.writeString(columnType)
        parcel.writeInt(if (isAduio) 1 else 0)
        parcel.writeInt(if (isAlreadyReward) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(pageNum)
        // nullable lists are written as a presence flag, then size and items
        if (relationNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two related items are written as 1, then 2, then each item's own fields
            // in turn.
            relationNews?.apply {
                parcel.writeInt(size)
                for (item in this) {
                    // Items write only their own fields, with no class name before them. The
                    // reader must therefore know the element type and call NewsDataBean.CREATOR
                    // directly.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (solutions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            solutions?.apply {
                parcel.writeInt(size)
                for (item in this) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // writeParcelable records the author's class name before its fields, or a null marker.
        // readParcelable needs a class loader so it can turn that name back into a class.
        parcel.writeParcelable(author, flags)
        // ads cannot be null, so only its size is written, with no presence flag. The reader reads
        // this count straight away, with no flag check.
        parcel.writeInt(ads.size)
        ads.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeLong(readPosition)
        parcel.writeInt(columnId)
        parcel.writeString(interestLabel)
        parcel.writeString(newsTags)
    }

    // Returns 0 because none of the written fields carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a bean by reading the parcel in exactly the order that writeToParcel wrote it. Each
    // constructor argument consumes the next value, so the argument order itself is what decodes
    // the fields.
    class Creator : Parcelable.Creator<NewsDetailBean> {
        override fun createFromParcel(parcel: Parcel): NewsDetailBean {
            return NewsDetailBean(
                    parcel.readInt(),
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
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // This count follows the presence flag of 1 read just above. It also sets
                        // the list's starting capacity, so a count of 0 gives an empty list rather
                        // than null.
                        val count = parcel.readInt()
                        ArrayList<NewsDataBean>(count).apply {
                            for (index in 0 until count) {
                                add(NewsDataBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        ArrayList<NewsSolutionBean>(count).apply {
                            for (index in 0 until count) {
                                add(NewsSolutionBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readParcelable(NewsDetailBean::class.java.classLoader),
                    run {
                        val count = parcel.readInt()
                        ArrayList<NewsAd>(count).apply {
                            for (index in 0 until count) {
                                add(NewsAd.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Used when a whole array of beans is unparcelled. The slots start as null and are filled
         * in later.
         */
        override fun newArray(size: Int): Array<NewsDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField turns CREATOR into a public static field of NewsDetailBean. Android's Parcel code
    // looks for a static field with exactly this name when it rebuilds the class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsDetailBean> = Creator()
    }
}
