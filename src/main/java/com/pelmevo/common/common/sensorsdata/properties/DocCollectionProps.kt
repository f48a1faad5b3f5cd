/*
 * Marks the document-collection event, which carries only the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("文档收藏", "collect_archive")
class DocCollectionProps : DocCommonProps()
