package com.pelmevo.zgjkj.activitys.team

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Numbers of the team-class screens: at most one decimal, no trailing zero (12.50 gives "12.5",
 * 30.0 gives "30"); a percent (0–100 scale) with "%" after it (45.0 gives "45%").
 */
object PercentFormatter {

    @JvmStatic
    fun formatNumber(value: Float): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatPercent(value: Float): String = formatNumber(value) + "%"
}
