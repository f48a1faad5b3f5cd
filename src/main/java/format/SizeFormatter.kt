package format

import kotlin.math.roundToInt

/** Sizes for display: a number of megabytes or kilobytes rounded to a whole number. */
object SizeFormatter {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
