package tabs

import androidx.fragment.app.Fragment
import com.pelmevo.zhiku.ui.conference.ConferenceListFragment

/** The guests (嘉宾) tab: type 0 a conference's guests (confId), else a meeting live's hall guests (hallsId). */
object GuestTabFactory {
    @JvmStatic
    fun newInstance(type: Int, confId: Int, hallsId: Int): Fragment =
            if (type == 0) ConferenceListFragment.newInstance(ConferenceListFragment.MODE_CONF_CASTS, confId)
            else ConferenceListFragment.newInstance(ConferenceListFragment.MODE_LIVE_CASTS, hallsId)
}
