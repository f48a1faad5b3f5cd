package college

import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * The college home in one piece: its head (classes, hours, ranks, scholarship, notice) and the
 * sections listed under it.
 */
class CollegeData(
    var data: ZhiKuBaseBean<ZhiKuSecondListBean>? = null,
    var secondList: ArrayList<ZhiKuSecondListBean>? = null
)
