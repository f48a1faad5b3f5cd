package coursedata

import com.pelmevo.common.common.bean.zhiku.HighLightBean

/** The highlights (精华) of a course and the one being shown. */
class HighLightData(var list: List<HighLightBean> = emptyList(), var index: Int = 0)
