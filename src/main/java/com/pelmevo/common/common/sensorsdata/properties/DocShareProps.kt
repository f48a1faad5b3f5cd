/*
 * Marks the document share-click event, which carries only the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("点击文档分享", "share_archive")
class DocShareProps : DocCommonProps()
