package com.pelmevo.common.common.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * description: 积分变化事件
 */
@Parcelize
class ChangeIntegralEvent(
    val title: String? = null,//标题
    val changeValue: Int? = 0,//积分改变值
    val type: Int = 0,//积分改变类型
    val subtitle: String? = null//积分副标题
) : Parcelable {
}
