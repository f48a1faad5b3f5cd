/*
 * Holds one classification entry that Gson fills from JSON using the @SerializedName keys. Through
 * kotlinx.parcelize it is Parcelable, so it can be put into an Android Bundle or Intent.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Constructor defaults: classificationType is "3", catelogId and source are 0, and the string
 * fields are null.
 */
@Parcelize
data class ClassifyDataBean(
    @SerializedName("imgUrl") var imgUrl: String? = null,
    @SerializedName("title")var title: String? = null,
    @SerializedName("action")var action: String? = null,
    @SerializedName("classificationType")var classificationType: String = "3",
    @SerializedName("catelogId")var catelogId: Int = 0,
    @SerializedName("source")var source: Int = 0,
    @SerializedName("backImgUrl")var backImgUrl: String? = null,
)
    :Parcelable
