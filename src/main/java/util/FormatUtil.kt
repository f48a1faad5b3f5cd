package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Figures of the team screens: at most two decimals, trailing zeros dropped (3.0 -> "3", 12.5 -> "12.5"). */
object FormatUtil {

    /** A percentage on the 0–100 scale: 75.5f -> "75.5%". */
    @JvmStatic
    fun formatProgress(progress: Float): String = format(progress) + "%"

    /** Hours: 12.0f -> "12". */
    @JvmStatic
    fun formatHours(hours: Float): String = format(hours)

    private fun format(value: Float): String =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
