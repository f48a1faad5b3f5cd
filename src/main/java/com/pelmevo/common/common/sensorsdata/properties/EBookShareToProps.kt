/*
 * Carries the share_ebook_to event, adding a share_type string that defaults to empty to the
 * inherited e-book properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "share_ebook_to", desc = "电子书分享到")
class EBookShareToProps(
        @SensorDataPropertyName(value = "share_type", desc = "分享方式")
        var shareType: String = ""
) : EBookCommonProps() {

}
