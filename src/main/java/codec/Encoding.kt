package codec

import android.util.Base64
import java.security.MessageDigest

/** The MD5 digest of the text (UTF-8) as 32 lower-case hex digits. */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

object Base64Util {
    /** The bytes in Base64; [noWrap] leaves the text on one line (no line breaks every 76 characters). */
    @JvmStatic
    fun encodeBytes(bytes: ByteArray, noWrap: Boolean): String =
        Base64.encodeToString(bytes, if (noWrap) Base64.NO_WRAP else Base64.DEFAULT)
}
