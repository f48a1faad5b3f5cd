package com.pelmevo.zhiku.ui.course.detail

/** The tabs of the course detail screen, by their titles. */
enum class TabType(private val title: String) {
    Desc("简介"),
    Catalog("目录"),
    Interaction("互动"),
    Welfare("福利"),
    Recommend("推荐"),
    Highlight("精华");

    fun title() = title
}
