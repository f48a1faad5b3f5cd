/*
 * Lists the kinds of course content that can be shared, each with a Chinese description.
 */
package com.pelmevo.common.common.sensorsdata.properties

enum class CourseShareContent(val desc: String){
    LIVE_PAGE("直播间"),
    DESC_POSTER("介绍海报"),
    WELFARE("福利海报")
}
