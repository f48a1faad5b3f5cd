package link

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.zgjkj.utils.DeepLinkRouter

/**
 * The links an article's web view opens: a picture of the article opens the picture browser at it
 * (the article's pictures in order), a link of the app's own schemes goes to DeepLinkRouter. Other
 * links stay in the web view (false).
 */
object UrlInterceptor {

    @JvmStatic
    fun intercept(url: String?, context: Context, imgs: List<String>?, index: Int, detail: NewsDetailBean?): Boolean {
        if (url.isNullOrEmpty()) return false
        val pictures = imgs ?: emptyList()
        val picture = pictures.indexOf(url)
        if (picture >= 0) {
            ARouter.getInstance().build("/news/picture_browser")
                    .withInt("position", picture)
                    .withStringArrayList("urlList", ArrayList(pictures))
                    .navigation(context)
            return true
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            DeepLinkRouter.route(context, url)
            return true
        }
        return false
    }
}
