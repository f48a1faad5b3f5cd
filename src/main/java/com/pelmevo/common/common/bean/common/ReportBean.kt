/*
 * Holds one report reason text and whether it is selected.
 */
package com.pelmevo.common.common.bean.common

data class ReportBean(
    var desc:String? = null,
    //是否被选中
    var isSelect:Boolean = false
)
