@file:JvmName("d")

package kotlin.a

public fun <T> Array<T>.a(): List<T> {
    // Returns whatever f.a builds from this array.
    return f.a(this)
}
