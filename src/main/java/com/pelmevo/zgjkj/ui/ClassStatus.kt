/*
 * Enumerates class states, each pairing a numeric type with a display title.
 */
package com.pelmevo.zgjkj.ui

enum class ClassStatus(var type: Int, var title: String) {
    COMING(2, "未开始"),
    LEARNING(1, "学习中"),
    MISS(4, "未学完"),
    DONE(3, "已学完")
}
