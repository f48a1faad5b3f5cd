package com.pelmevo.common.common.bean.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @Description 栏目实体bean
 */
@Parcelize
data class ColumnBean(
        @SerializedName("id")
        var id: Int = 0, //专栏id
        @SerializedName("fid")
        var fid: Int = 0, //分类父ID
        @SerializedName("fname")
        var fname: String? = null, //分类名称
        @SerializedName("fsqn")
        var fsqn: Int = 0,
        @SerializedName("name")
        var name: String? = null, //名称
        @SerializedName("content")
        var content: String? = null, //描述
        @SerializedName("logo")
        var logo: String? = null, //Logo
        @SerializedName("url")
        var url: String? = null, //链接
        @SerializedName("sqn")
        var sqn: Int = 0, //排序
        @SerializedName("opr")
        var opr: String? = null, //操作人
        @SerializedName("theme")
        var theme: Int = 0,
        @SerializedName("ctime")
        var ctime: Long = 0,
        @SerializedName("fixed")
        var fixed: Boolean = false,
        @SerializedName("subscibed")
        var subscibed: Boolean = false, //订阅
        @SerializedName("position")
        var position:Int= 0, //位置
        @SerializedName("isSubTitle")
        var isSubTitle:Boolean =false,
        @SerializedName("isNoTab")
        var isNoTab:Boolean = false,
        @SerializedName("isNoData")
        var isNoData:Boolean = false
): Parcelable
