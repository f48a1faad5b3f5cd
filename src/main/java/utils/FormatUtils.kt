package utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Money as shown to the user: two decimals ("12" -> "12.00"); text that is no number is shown as given. */
object FormatUtils {

    @JvmStatic
    fun formatAmount(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: return amount ?: ""
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
