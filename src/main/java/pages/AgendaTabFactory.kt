package pages

import androidx.fragment.app.Fragment
import com.pelmevo.zhiku.ui.conference.ConferenceListFragment

/** The agenda (日程) tab: of a conference (confId; agendaId the agenda it was opened at) or of a meeting live's hall. */
object AgendaTabFactory {
    @JvmStatic
    fun newInstance(confId: Int, agendaId: Int): Fragment =
            ConferenceListFragment.newInstance(ConferenceListFragment.MODE_CONF_AGENDA, confId, agendaId)

    @JvmStatic
    fun newInstance(hallsId: Int): Fragment =
            ConferenceListFragment.newInstance(ConferenceListFragment.MODE_LIVE_AGENDA, hallsId)
}
