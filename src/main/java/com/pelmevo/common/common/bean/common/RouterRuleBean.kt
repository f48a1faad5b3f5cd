package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName

/**
 *
 * Description:路由规则匹配
 */
data class RouterRuleBean(
    // 匹配规则
    @SerializedName("matchRule")
    var matchRule: String = "",
    // 处理后的目标路由
    @SerializedName("targetRule")
    var targetRule: String = ""
)
