package com.pelmevo.common.common.sensorsdata.properties

/**
 * 评论文章
 */
@SensorDataEventName(desc = "评论文章", value = "comment_article")
class NewsCommentProps():NewsCommonProps()
