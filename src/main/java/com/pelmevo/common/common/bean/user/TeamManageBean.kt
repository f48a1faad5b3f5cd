package com.pelmevo.common.common.bean.user

/**
 * Built in code, not parsed from JSON. An imageRes of 0 means no icon was set.
 */
data class TeamManageBean(
        var id:Int =0,//对应页面
        var imageRes:Int =0,//标头图标
        var title:String? =null,//标题
        var buttonText:String? = null//按钮文字
)
