/*
 * Marks the ebook-collection event, which carries only the shared ebook properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("电子书收藏", "collect_ebook")
class EBookCollectionProps : EBookCommonProps()
