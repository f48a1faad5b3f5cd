package com.pelmevo.common.common.sensorsdata

/**
 * 源数据不匹配异常
 */
class SensorMismatchException : RuntimeException("SENSOR SOURCE MISMATCH")
