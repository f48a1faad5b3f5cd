package com.pelmevo.common.common.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * description: 改变tab事件
 */
@Parcelize
data class ChangeTabEvent(
    val tabType: Int = 0,
    val tabIndex: Int = 0,
    val columnId: Int = -1
) : Parcelable {

}
