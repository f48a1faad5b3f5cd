/*
 * Runtime-visible field annotation giving the reported key for one property.
 */
package com.pelmevo.common.common.sensorsdata.properties

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SensorDataPropertyName(
    val desc: String = "", val value: String
)
