/*
 * Wraps a plain function as a LiveData Observer, passing each changed value straight to that
 * function. Equality and hashing follow the wrapped function, not the wrapper.
 */
package com.pelmevo.zhiku.ui.course.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> , FunctionAdapter {
    /**
     * A second wrapper built around the same function instance compares equal and hashes alike, so
     * either one can stand for the other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
