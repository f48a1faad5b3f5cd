/*
 * Holds the article fields shared by the news events and fills them from either a news detail bean
 * or an audio bean. Subclasses add their own event name and extra fields on top of these. Callers
 * fill the shared part by calling from with the loaded bean, and any other source type falls
 * through to the base class's from.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.zgjkj.beans.zixun.AudioBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.sensorsdata.SensorDataCommon

import user.UserManager

open class NewsCommonProps(): SensorDataCommon() {

    @JvmField
    @SensorDataPropertyName(desc = "是否是vip", value = "is_vip")
    var vip = false

    @JvmField
    @SensorDataPropertyName(desc = "文章id", value = "article_id") // newsid
    var articleId = ""
    /**
     * Never assigned in from, so it stays "article" even when the fields come from an audio bean,
     * unless a caller changes it.
     */
    @JvmField
    @SensorDataPropertyName(desc = "内容类型", value = "content_type")
    var contentType = "article"

    @JvmField
    @SensorDataPropertyName(desc = "文章标题", value = "article_title") // title
    var articleTitle = ""

    @JvmField
    @SensorDataPropertyName(desc = "文章类型", value = "article_type")
    var articleType = ""

    @JvmField
    @SensorDataPropertyName(desc = "所属健康号", value = "health_number") // author.nickname
    var healthNumber = ""

    @JvmField
    @SensorDataPropertyName(desc = "文章频道", value = "article_channel") // columnId
    var articleChannel = ""

    @JvmField
    @SensorDataPropertyName(desc = "兴趣标签", value = "interest_label") // interestLabel
    var interestLabel = ""

    @JvmField
    @SensorDataPropertyName(desc = "内容标签", value = "content_label") // newsTags
    var contentLabel = ""

    /**
     * Chooses the mapping by the runtime type of source: nullable text becomes empty through
     * orEmpty, while numeric ids go through toString. Both branches read the vip flag from
     * UserManager at call time, not from the bean.
     */
    override fun from(source: Any) {
        if (source is NewsDetailBean) {
            articleId = source.newsid.toString()
            articleTitle = source.title.orEmpty()
            articleType = source.newstype.toString()
            healthNumber = source.author?.nickname.orEmpty()
            articleChannel = source.columnId.toString()
            vip = UserManager.getInstance().isVip()

            interestLabel = source.interestLabel.orEmpty()
            contentLabel = source.newsTags.orEmpty()

        } else if(source is AudioBean) {
            articleId = source.id.toString()
            articleTitle = source.title.orEmpty()
            articleType = source.type.toString()
            // For audio beans the health number comes from columnName and the channel from
            // catalogId, unlike the author nickname and columnId used for news detail.
            healthNumber = source.columnName.orEmpty()
            articleChannel = source.catalogId.toString()
            vip = UserManager.getInstance().isVip()

            interestLabel = source.interestLabel.orEmpty()
            contentLabel = source.newsTags.orEmpty()
        } else {
            // Any other source type is handed to the base from, and this method sets no article
            // field in that case.
            super.from(source)
        }
    }
}
