/*
 * Runtime-visible class annotation naming the event a properties class reports.
 */
package com.pelmevo.common.common.sensorsdata.properties

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SensorDataEventName(
    val desc: String = "",
    val value: String
)
