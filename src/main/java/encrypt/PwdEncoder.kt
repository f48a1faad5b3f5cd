package encrypt

import codec.md5

/** The pay password as the server takes it: its MD5 digest, as the reset screen sends it. */
object PwdEncoder {
    @JvmStatic
    fun encode(pwd: String?): String = (pwd ?: "").md5()
}
