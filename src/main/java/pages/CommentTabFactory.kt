package pages

import androidx.fragment.app.Fragment
import com.pelmevo.zhiku.ui.conference.ConferenceListFragment

/** The interaction (互动) tab of a meeting live: its comments, with a box to write one when commentEnabled is 1. */
object CommentTabFactory {
    @JvmStatic
    fun newInstance(liveId: Int, commentEnabled: Int): Fragment =
            ConferenceListFragment.newInstance(ConferenceListFragment.MODE_INTERACTIVE, liveId, commentEnabled)
}
