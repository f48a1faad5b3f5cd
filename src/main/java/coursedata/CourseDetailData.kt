package coursedata

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.HighLightBean
import com.pelmevo.common.common.bean.zhiku.LessonAttachmentBean
import com.pelmevo.common.common.bean.zhiku.QuestionsBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * One answer of the course detail requests; the field of the request asked is set
 * (CourseDetailModel's apiType tells which).
 */
class CourseDetailData {
    @SerializedName("courseDetail")
    var courseDetail: CourseDetailBean? = null

    @SerializedName("safeUrl")
    var safeUrl: SafeUrlBean? = null

    @SerializedName("attachment")
    var attachment: LessonAttachmentBean? = null

    @SerializedName("questions")
    var questions: QuestionsBean? = null

    @SerializedName("highLights")
    var highLights: List<HighLightBean>? = null

    @SerializedName("recommends")
    var recommends: List<ZhiKuSecondListBean>? = null

    @SerializedName("reverse")
    var reverse: ReverseBean? = null

    @SerializedName("message")
    var message: String? = null
}
