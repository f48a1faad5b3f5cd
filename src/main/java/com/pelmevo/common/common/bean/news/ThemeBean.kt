/*
 * Holds one topic record whose Gson-mapped fields come from JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in the same order, so the two must always change
 * together. Booleans are sent as int flags. Each nested list is sent as a presence flag, a size
 * and then each element's own parcel form. Element reading and writing is handled by the nested
 * beans' CREATOR objects and writeToParcel methods.
 */
package com.pelmevo.common.common.bean.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Description: 专题实体类
 */
data class ThemeBean(
    @SerializedName("id") var id: Int = 0, //专题ID
    @SerializedName("title") var title: String? = null, // 专题标题
    @SerializedName("summary") var summary: String? = null, // 专题简介
    @SerializedName("type") var type: Int = 0, // 专题类型id
    @SerializedName("typeName") var typeName: String? = "", // 专题类型名称
    @SerializedName("status") var status: Int = 0, // 专题状态
    @SerializedName("deleted") var deleted: Int = 0, // 逻辑删除状态
    @SerializedName("litPic") var litPic: String? = null, // 专题头图
    @SerializedName("fenxiangpic") var fenxiangpic: String? = null, // 分享图地址
    @SerializedName("fenxiangyu") var fenxiangyu: String? = null, // 分享语
    @SerializedName("fenxiangUrl") var fenxiangUrl: String? = null, // 分享地址
    @SerializedName("click") var click: Int = 0, // 访问次数
    @SerializedName("likeCounts") var likeCounts: Int = 0, // 喜欢数量
    @SerializedName("collectCounts") var collectCounts: Int = 0, // 收藏数量
    @SerializedName("pubTime") var pubTime: Long = 0, // 发布时间
    @SerializedName("createTime") var createTime: Long = 0, // 创建时间
    @SerializedName("weight") var weight: Int = 0, // 权重(排序值)
    @SerializedName("mokuaicount") var mokuaicount: Int = 0, // 模块个数
    @SerializedName("guanzhu") var isGuanzhu: Boolean = false, // 是否关注
    @SerializedName("isAttention") var isAttention: Boolean = false,
    @SerializedName("themeLink") var themeLink: String? = null, // 行情版块入口的跳转路径
    @SerializedName("themeChartsUrl") var themeChartsUrl: String? = null, // 图表版块面板
    @SerializedName("themeClick") var themeClick: String? = null, // 行情版块图表按钮
    @SerializedName("themeTitle") var themeTitle: String? = null, // 行情版块标题
    @SerializedName("mokuaiList") var mokuaiList: MutableList<ThemeModuleBean>? = null, // 模块列表
    @SerializedName("bannerList") var bannerList: MutableList<ThemeBannerBean>? = null, // 广告列表
    @SerializedName("themesJGList") var themesJGList: MutableList<ThemeFixIconBean>? = null, // 功能按钮列表
    @SerializedName("recommendList") var recommendList: MutableList<ThemeRecommendBean>? = null // 推荐专题列表
) : Parcelable {
    // Returns 0, meaning no special contents such as file descriptors are flagged for this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Parcel has no field names, so each value's position is its identity: the sequence of
    // writeInt, writeString and writeLong calls here must match the reads in createFromParcel one
    // for one. A mismatch shifts every later read onto the wrong bytes.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(summary)
        out.writeInt(type)
        out.writeString(typeName)
        out.writeInt(status)
        out.writeInt(deleted)
        out.writeString(litPic)
        out.writeString(fenxiangpic)
        out.writeString(fenxiangyu)
        out.writeString(fenxiangUrl)
        out.writeInt(click)
        out.writeInt(likeCounts)
        out.writeInt(collectCounts)
        // The two timestamps are written as 8-byte longs and read with readLong, so their width
        // must stay the same on both sides.
        out.writeLong(pubTime)
        out.writeLong(createTime)
        out.writeInt(weight)
        out.writeInt(mokuaicount)
        // Each flag becomes 1 for true or 0 for false; the reader treats any nonzero int as true.
        out.writeInt(if (isGuanzhu) 1 else 0)
        out.writeInt(if (isAttention) 1 else 0)
        out.writeString(themeLink)
        out.writeString(themeChartsUrl)
        out.writeString(themeClick)
        out.writeString(themeTitle)
        // A leading 0 marks a null list and a leading 1 marks a present one, so null and empty
        // lists stay distinct. For example, null writes just 0, an empty list writes 1 then 0, and
        // a two-banner list writes 1, 2 and then the two banner payloads.
        if (mokuaiList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mokuaiList!!.size)
            for (t in mokuaiList!!) {
                // Each element appends its own fields right after the size, and
                // ThemeModuleBean.CREATOR must consume exactly those bytes for the next list's
                // flag to line up.
                t!!.writeToParcel(out, flags)
            }
        }
        if (bannerList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bannerList!!.size)
            for (t in bannerList!!) {
                t!!.writeToParcel(out, flags)
            }
        }
        if (themesJGList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(themesJGList!!.size)
            for (t in themesJGList!!) {
                t!!.writeToParcel(out, flags)
            }
        }
        if (recommendList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recommendList!!.size)
            for (t in recommendList!!) {
                t!!.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android's Parcelable
         * machinery locates it on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeBean?> = object : Parcelable.Creator<ThemeBean?> {
            // Reads the fields back in the same order writeToParcel wrote them, then builds a new
            // ThemeBean from the locals.
            override fun createFromParcel(`in`: Parcel): ThemeBean {
                val id: Int = `in`.readInt()
                val title = `in`.readString()
                val summary = `in`.readString()
                val type: Int = `in`.readInt()
                val typeName = `in`.readString()
                val status: Int = `in`.readInt()
                val deleted: Int = `in`.readInt()
                val litPic = `in`.readString()
                val fenxiangpic = `in`.readString()
                val fenxiangyu = `in`.readString()
                val fenxiangUrl = `in`.readString()
                val click: Int = `in`.readInt()
                val likeCounts: Int = `in`.readInt()
                val collectCounts: Int = `in`.readInt()
                val pubTime: Long = `in`.readLong()
                val createTime: Long = `in`.readLong()
                val weight: Int = `in`.readInt()
                val mokuaicount: Int = `in`.readInt()
                // The 1 or 0 written for each flag is turned back into a Boolean here, so false
                // survives the round trip.
                val isGuanzhu: Boolean = `in`.readInt() != 0
                val isAttention: Boolean = `in`.readInt() != 0
                val themeLink = `in`.readString()
                val themeChartsUrl = `in`.readString()
                val themeClick = `in`.readString()
                val themeTitle = `in`.readString()
                // Mirrors the writer's encoding: a 0 flag gives null and skips the size. Otherwise
                // the size is read, then that many elements, so a size of 0 yields an empty list
                // rather than null.
                val mokuaiList: MutableList<ThemeModuleBean>? = if (`in`.readInt() == 0) {
                    null
                } else {
                    val count: Int = `in`.readInt()
                    val list: ArrayList<ThemeModuleBean> = java.util.ArrayList(count)
                    // The range 0..<count excludes count, so exactly count elements are read and a
                    // count of 0 reads none.
                    for (i in 0..<count) {
                        list.add(ThemeModuleBean.CREATOR.createFromParcel(`in`))
                    }
                    list
                }
                val bannerList: MutableList<ThemeBannerBean>? = if (`in`.readInt() == 0) {
                    null
                } else {
                    val count: Int = `in`.readInt()
                    val list: ArrayList<ThemeBannerBean> = java.util.ArrayList(count)
                    for (i in 0..<count) {
                        list.add(ThemeBannerBean.CREATOR.createFromParcel(`in`))
                    }
                    list
                }
                val themesJGList: MutableList<ThemeFixIconBean>? = if (`in`.readInt() == 0) {
                    null
                } else {
                    val count: Int = `in`.readInt()
                    val list: ArrayList<ThemeFixIconBean> = java.util.ArrayList(count)
                    for (i in 0..<count) {
                        list.add(ThemeFixIconBean.CREATOR.createFromParcel(`in`))
                    }
                    list
                }
                val recommendList: MutableList<ThemeRecommendBean>? = if (`in`.readInt() == 0) {
                    null
                } else {
                    val count: Int = `in`.readInt()
                    val list: ArrayList<ThemeRecommendBean> = java.util.ArrayList(count)
                    for (i in 0..<count) {
                        list.add(ThemeRecommendBean.CREATOR.createFromParcel(`in`))
                    }
                    list
                }
                // Arguments are positional and must follow the constructor's parameter order. Many
                // neighbours share a type (Int or String?), so swapping two of them would still
                // compile but would assign the values to the wrong fields.
                return ThemeBean(
                    id,
                    title,
                    summary,
                    type,
                    typeName,
                    status,
                    deleted,
                    litPic,
                    fenxiangpic,
                    fenxiangyu,
                    fenxiangUrl,
                    click,
                    likeCounts,
                    collectCounts,
                    pubTime,
                    createTime,
                    weight,
                    mokuaicount,
                    isGuanzhu,
                    isAttention,
                    themeLink,
                    themeChartsUrl,
                    themeClick,
                    themeTitle,
                    mokuaiList,
                    bannerList,
                    themesJGList,
                    recommendList
                )
            }

            // Supplies a null-filled array of the requested size, used when a typed array of these
            // beans is read from a parcel.
            override fun newArray(size: Int): Array<ThemeBean?> {
                return arrayOfNulls<ThemeBean>(size)
            }
        }
    }
}
