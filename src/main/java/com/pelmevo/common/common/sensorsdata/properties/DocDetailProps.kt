/*
 * Marks the document detail-page view event, which carries only the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("文档详情页浏览", "archive_detail_page_view")
class DocDetailProps : DocCommonProps()
