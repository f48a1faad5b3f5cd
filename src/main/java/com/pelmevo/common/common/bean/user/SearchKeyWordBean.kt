/*
 * Parcelable titled list of keywords that defaults to an empty list and an empty title.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchKeyWordBean(
    var keyWords: List<String> = emptyList(),
    var title: String = "",
) : Parcelable
