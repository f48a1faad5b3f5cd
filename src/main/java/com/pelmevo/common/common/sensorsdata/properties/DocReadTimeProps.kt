/*
 * Marks the document reading-duration event, which carries the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("文档阅读时长", "archive_detail_page_duration")
class DocReadTimeProps : DocCommonProps()
