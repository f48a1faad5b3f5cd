package com.pelmevo.zgjkj.activitys.team

import java.math.BigDecimal
import java.math.RoundingMode

fun formatPercent(value: Float): String {
    val str = formatNumber(value)
    return if (str.isBlank()) {
        ""
    } else {
        "$str%"
    }
}

/**
 * 3.0f gives "3" and 12.5f gives "12.50". NaN or infinity throws inside and yields an empty
 * string.
 */
fun formatNumber(value: Float): String {
    try {
        val str = BigDecimal(value.toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
        val split = str.split(".")
        return if (split.size == 2 && split[1] == "00") {
            split[0]
        } else {
            str
        }
    } catch (e: Exception) {
        return ""
    }

}
