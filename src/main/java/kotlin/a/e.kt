/*
 * Returns a char array's single element; throws if the array is empty or has several elements.
 */
@file:JvmName("e")

package kotlin.a

public fun CharArray.a(): Char {
    return when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}
