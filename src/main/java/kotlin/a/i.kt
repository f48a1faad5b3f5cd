@file:JvmName("i")

package kotlin.a

/**
 * The shared empty list, for every T.
 */
public fun <T> a(): List<T> = emptyList()
