package content

import androidx.fragment.app.Fragment
import com.pelmevo.usercenter.ui.usercenter.fragment.UserContentFragment

/** The content tabs of a user centre: [type] 1 articles, 3 documents, 5 lives, 6 courses, 10 solutions. */
object UserContentFactory {
    @JvmStatic
    fun newFragment(type: Int, memCard: String?): Fragment = UserContentFragment.newInstance(type, memCard)
}
