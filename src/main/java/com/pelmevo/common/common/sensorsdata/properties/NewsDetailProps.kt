/*
 * Marks the article_detail_page_view event using only the shared article fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "文章详情页浏览", value = "article_detail_page_view")
class NewsDetailProps():NewsCommonProps()
