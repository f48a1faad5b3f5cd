/*
 * Parcelable wrapper for the users array, which is null when that JSON key is missing.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchUsersBean(
    @SerializedName("users")
    var users: List<UserBean>? = null,
): Parcelable
