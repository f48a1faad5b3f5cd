/*
 * Describes the resource_site_click event, reporting the clicked site's name and location; both
 * are nullable strings that default to empty.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(desc = "资源位点击", value = "resource_site_click")
open class ResourceSiteClickCommonProps(
    @SensorDataPropertyName(value = "resource_site_name", desc = "资源位名称") var siteName: String? = "",
    @SensorDataPropertyName(value = "resource_site_location", desc = "资源位位置")
    var siteLocation: String? = ""
) : SensorDataCommon()
