/*
 * Marks the event for finishing a document, which carries only the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("文档完读", "finish_archive_reading")
class DocReadEndProps : DocCommonProps()
