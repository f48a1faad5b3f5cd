/*
 * Enumerates course kinds, each with a display label and an integer code.
 */
package com.pelmevo.zgjkj.ui

enum class CourseType(val type: String, val code: Int) {
    MAJOR("必修课", 1), ELECTIVE("选修课", 2), EXPIRED("失效课程", 3)
}
