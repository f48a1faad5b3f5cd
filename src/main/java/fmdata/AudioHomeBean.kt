package fmdata

import com.pelmevo.common.common.bean.news.AudioTabBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/** What the FM screens get: the home page's columns (apiType 0) or a play list (apiType 1). */
class AudioHomeBean(
        var tabData: ZhiKuBaseBean<AudioTabBean>? = null,
        var playList: ZhiKuBaseBean<ZhiKuSecondListBean>? = null
)
