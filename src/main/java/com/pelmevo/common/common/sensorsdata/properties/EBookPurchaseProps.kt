/*
 * Tags the click_purchase_ebook event with only the inherited EBookCommonProps properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "click_purchase_ebook", desc = "点击购买电子书")
class EBookPurchaseProps: EBookCommonProps() {

}
