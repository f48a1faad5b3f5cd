@file:JvmName("d")

package kotlin.a

public fun <T> Array<T>.a(): List<T> {
    // A fixed-size list view over this array.
    return this.asList()
}
