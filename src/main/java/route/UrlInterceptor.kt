package route

import action.ActionHelper
import android.app.Activity
import android.text.TextUtils

/**
 * Sees each link a web screen is about to load: one of the app's own links (LinkResolver) is
 * handed to the app's router and not loaded (true); any other is left to the web view (false).
 * The page's pictures, the screen's kind and its content are passed along for the router's use.
 */
object UrlInterceptor {

    @JvmStatic
    fun intercept(url: String?, activity: Activity, images: List<*>?, from: Int, content: Any?): Boolean {
        val link = LinkResolver.getInstance().resolve(url)
        if (TextUtils.isEmpty(link)) return false
        ActionHelper.openRoute(link, activity)
        return true
    }
}
