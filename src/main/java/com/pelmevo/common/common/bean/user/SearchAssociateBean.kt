/*
 * Parcelable search suggestion in which the JSON key keyword fills keywordOrigin and the JSON key
 * key fills keyword.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchAssociateBean(
        @SerializedName("keyword")
        var keywordOrigin: String? = null,
        @SerializedName("key")
        var keyword: String? = null
) : Parcelable
