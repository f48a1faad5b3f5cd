package util

/** The pay password: six digits. */
fun String.isPayPwd(): Boolean = matches(Regex("\\d{6}"))

/**
 * The login password rule: 6 to 20 visible characters without spaces, letters together with digits
 * or symbols.
 */
fun String.isPwdRule(): Boolean =
    matches(Regex("[\\x21-\\x7E]{6,20}")) && any { it.isLetter() } && any { !it.isLetter() }

/** A phone number with [hide] digits from its middle starred: getHidePhone("13812345678", 4) is "138****5678". */
fun getHidePhone(phone: String, hide: Int): String {
    if (phone.length <= hide) return phone
    val start = (phone.length - hide) / 2
    return phone.substring(0, start) + "*".repeat(hide) + phone.substring(start + hide)
}
