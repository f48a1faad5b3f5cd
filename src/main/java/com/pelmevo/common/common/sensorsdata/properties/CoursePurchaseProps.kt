/*
 * Marks the click-to-buy-course event, which carries only the shared course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("点击购买课程", "click_purchase_course")
class CoursePurchaseProps : CourseCommonProps()
