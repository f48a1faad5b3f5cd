package util

/** The address of the VIP purchase page with the content it was opened for (query appended). */
object VipUrlBuilder {

    @JvmStatic
    fun build(url: String, query: String?): String {
        if (query.isNullOrEmpty()) return url
        return url + (if (url.contains("?")) "&" else "?") + query
    }

    @JvmStatic
    fun buildUrl(url: String, query: String?): String = build(url, query)
}
