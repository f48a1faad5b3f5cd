/*
 * Base for VIP events, adding content type, content id and channel id. Its from method fills these
 * from a VipInfo and passes any other source to SensorDataCommon.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon
import vip.VipInfo

open class VipCommonProps : SensorDataCommon() {
    @JvmField
    @SensorDataPropertyName(desc = "内容类型", value = "content_type")
    var contentType = ""

    @JvmField
    @SensorDataPropertyName(desc = "内容id", value = "content_id")
    var contentId = ""

    @JvmField
    @SensorDataPropertyName(desc = "渠道id", value = "channel_id")
    var channelId = ""

    override fun from(source: Any) {
        when (source) {
            is VipInfo -> {
                // Null values become empty strings, so these fields stay non-null.
                channelId = source.channelId() ?: ""
                contentId = source.contentId() ?: ""
                contentType = source.contentType() ?: ""
            }
            else -> super.from(source)
        }
    }
}
