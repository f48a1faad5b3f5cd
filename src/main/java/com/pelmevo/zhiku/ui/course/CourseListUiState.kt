package com.pelmevo.zhiku.ui.course

import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/** The course list screen's state after a load: which page, whether it came, the page or the error. */
class CourseListUiState {
    var isRefresh: Boolean = true
    var isSuccess: Boolean = false
    var bean: ZhiKuBaseBean<ZhiKuSecondListBean>? = null
    var message: String? = null
}
