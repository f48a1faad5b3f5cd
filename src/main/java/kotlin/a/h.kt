/*
 * Wraps one element in an immutable single-element list.
 */
@file:JvmName("h")

package kotlin.a

public fun <T> a(element: T): List<T> {
    return java.util.Collections.singletonList(element)
}
