package route

import action.ActionHelper
import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Sees each link a web screen is about to load: one of the page's pictures opens the picture
 * browser at it (the page's pictures in order); one of the app's own links (LinkResolver) is
 * handed to the app's router; neither is loaded (true). Any other is left to the web view (false).
 * The screen's kind and its content are passed along for the router's use.
 */
object UrlInterceptor {

    @JvmStatic
    fun intercept(url: String?, activity: Activity, images: List<*>?, from: Int, content: Any?): Boolean {
        if (url.isNullOrEmpty()) return false
        val pictures = images?.map { it.toString() } ?: emptyList()
        val picture = pictures.indexOf(url)
        if (picture >= 0) {
            ARouter.getInstance().build("/news/picture_browser")
                .withInt("position", picture)
                .withStringArrayList("urlList", ArrayList(pictures))
                .navigation(activity)
            return true
        }
        val link = LinkResolver.getInstance().resolve(url)
        if (TextUtils.isEmpty(link)) return false
        ActionHelper.openRoute(link, activity)
        return true
    }
}
