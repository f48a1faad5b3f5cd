package com.pelmevo.common.common.sensorsdata.properties

/**
 * 完读文章
 */
@SensorDataEventName(desc = "文章完读", value = "article_finish_reading")
class NewsFinishReadProps():NewsCommonProps()
