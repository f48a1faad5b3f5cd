/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value to it. Equality and
 * hash come from the wrapped function, so any Observer that is also a FunctionAdapter around the
 * same function instance compares equal.
 */
package com.pelmevo.usercenter.ui.college.member_manage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
                )
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
