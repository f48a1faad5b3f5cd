/*
 * Records which share type a document was shared through, beside the document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("文档分享到", "share_archive_to")
class DocShareToProps(
    @SensorDataPropertyName("分享方式", "share_type") var shareType: String = ""
) : DocCommonProps()
