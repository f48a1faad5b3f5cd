package conference

import androidx.fragment.app.Fragment
import com.pelmevo.zhiku.ui.conference.ConferenceListFragment

/** The lives (直播) tab of a conference: its lives, each opening the meeting live. */
object CourseDetailModel {
    @JvmStatic
    fun newInstance(confId: Int): Fragment = ConferenceListFragment.newInstance(ConferenceListFragment.MODE_CONF_LIVES, confId)
}
