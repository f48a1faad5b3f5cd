@file:JvmName("i")

package kotlin.a

/**
 * Unchecked cast of s.a, so one shared value serves every T.
 */
public fun <T> a(): List<T> = s.a as List<T>
