package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.NewsDataBean
import kotlinx.parcelize.Parcelize

/**
 * Gson also fills inherited UserBean fields, but Parcelize writes only articles.
 */
@Parcelize
data class UserExBean(
    @SerializedName("articles")
    var articles: MutableList<NewsDataBean>? = null
) : UserBean()
