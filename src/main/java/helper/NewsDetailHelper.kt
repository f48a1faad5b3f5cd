package helper

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView
import com.common.frame.preference.SpUtil
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.database.db.NewsDB
import com.pelmevo.news.R
import option.DetailOptions

/**
 * Readies a news detail screen for its article: the article's web view gets scripts and DOM
 * storage (the page calls the app's interface) and the reader's text size; the article is noted as
 * read on the device.
 */
object NewsDetailHelper {

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun bind(activity: Activity, detail: NewsDetailBean, options: DetailOptions) {
        activity.findViewById<WebView>(R.id.news_detail_web_view)?.settings?.apply {
            javaScriptEnabled = options.javaScriptEnabled
            domStorageEnabled = options.domStorageEnabled
            val mode = options.sizeMode ?: SpUtil.getInstance().getInt("sizeMode", 2)
            textZoom = 100 + (mode - 2) * 10
        }
        NewsDB.insertIfAbsent(detail.newsid, detail.title)
    }
}
