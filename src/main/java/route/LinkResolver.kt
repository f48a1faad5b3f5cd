package route

import android.net.Uri

/**
 * Tells a web screen's url that is one of the app's own links (the schemes the app's router takes:
 * native://, task://, appfunc://), which the screen hands to the router instead of loading it.
 */
class LinkResolver private constructor() {

    /** The url itself when it is an app link, else "". */
    fun resolve(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val scheme = Uri.parse(url).scheme ?: return ""
        return if (scheme in APP_SCHEMES) url else ""
    }

    companion object {
        private val APP_SCHEMES = setOf("native", "task", "appfunc")
        private val resolver: LinkResolver by lazy { LinkResolver() }

        fun getInstance(): LinkResolver = resolver
    }
}
