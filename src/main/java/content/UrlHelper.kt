package content

import androidx.fragment.app.Fragment
import com.pelmevo.usercenter.ui.usercenter.fragment.UserWebFragment

/** The web tabs of a user centre (honours, introduction, people): the page at the address the user's data gives. */
object UrlHelper {
    @JvmStatic
    fun resolveUrl(url: String?): Fragment = UserWebFragment.newInstance(url)
}
