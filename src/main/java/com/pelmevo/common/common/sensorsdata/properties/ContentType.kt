/*
 * Lists the content type tags; each is lowercase except NON.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 内容类型
 */
enum class ContentType(val tag: String) {
    /**
     * 不区分
     */
    NON("NON"),

    /**
     * 直播
     */
    LIVE("live"),

    /**
     * 课程
     */
    COURSE("course"),

    /**
     * 跳转
     */
    ROUTER("router"),

    /**
     * 文章
     */
    ARTICLE("article"),

    /**
     * 文档
     */
    DOC("doc"),

    /**
     * 电子书
     */
    EBOOK("ebook"),

    /**
     * The trailing semicolon ends the entry list, so more entries can be added above it.
     */
    ;
}
