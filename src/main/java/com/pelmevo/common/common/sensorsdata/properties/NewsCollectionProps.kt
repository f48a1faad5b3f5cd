package com.pelmevo.common.common.sensorsdata.properties

/**
 * 收藏文章
 */
@SensorDataEventName(desc = "收藏文章", value = "collect_article")
class NewsCollectionProps: NewsCommonProps()
