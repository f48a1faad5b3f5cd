/*
 * Holds one set of NewsDataBean items plus loadMore and refresh strings.
 */
package com.pelmevo.common.common.bean.user

import com.pelmevo.common.common.bean.news.NewsDataBean

class UserPublishBean {

    var loadMore: String? = null
    var refresh: String? = null
    var datas: List<NewsDataBean>? = null
}
