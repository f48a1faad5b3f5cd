/*
 * Marks the click-to-buy-document event, which carries only the shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("点击购买文档", "click_purchase_archive")
class DocPurchaseProps : DocCommonProps()
