/*
 * Lists the tabs on the knowledge page, each with a Chinese display tag.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 知识页一级页面标签页
 */
enum class CollegeTab(val tag: String) {
    /**
     * 知识
     */
    KNOWLeDGE("知识"),

    /**
     * 课程
     */
    COURSE("课程"),

    /**
     * 电子书
     */
    EBOOK("电子书")

    /**
     * This semicolon ends the entry list.
     */
    ;
}
