package tabs

import androidx.fragment.app.Fragment
import com.pelmevo.news.list.NewsWebFragments

/** The introduction tab of a conference or meeting live: its web page. */
object IntroTabFactory {
    @JvmStatic
    fun newInstance(url: String): Fragment = NewsWebFragments.newInstance(url)
}
