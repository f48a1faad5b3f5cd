package conference

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.ConferenceAgendaBean
import com.pelmevo.common.common.bean.zhiku.ConferenceCastBean
import com.pelmevo.common.common.bean.zhiku.ConferenceDetailBean
import com.pelmevo.common.common.bean.zhiku.ConferenceLiveBean
import com.pelmevo.common.common.bean.zhiku.MeetingInteractiveBean
import com.pelmevo.common.common.bean.zhiku.MeetingLiveDetailsBean
import com.pelmevo.common.common.bean.zhiku.VideoUrlBean

/**
 * One answer of the conference requests; the field of the request asked is set (ConferenceModel's
 * apiType tells which).
 */
class ConferenceResult {
    @SerializedName("conferenceDetail")
    var conferenceDetail: ConferenceDetailBean? = null

    @SerializedName("meetingLiveDetails")
    var meetingLiveDetails: MeetingLiveDetailsBean? = null

    @SerializedName("videoUrl")
    var videoUrl: VideoUrlBean? = null

    @SerializedName("casts")
    var casts: List<ConferenceCastBean>? = null

    @SerializedName("agendas")
    var agendas: List<ConferenceAgendaBean>? = null

    @SerializedName("lives")
    var lives: List<ConferenceLiveBean>? = null

    @SerializedName("interactive")
    var interactive: List<MeetingInteractiveBean>? = null
}
