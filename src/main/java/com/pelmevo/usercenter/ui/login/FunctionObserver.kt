/*
 * Wraps a lambda that takes LiveDataBean<Any> as a LiveData Observer. It casts each value before
 * passing it on. Equality and hash code follow the wrapped function, so two wrappers of the same
 * lambda count as the same observer.
 */
package com.pelmevo.usercenter.ui.login

import androidx.lifecycle.Observer
import com.pelmevo.common.common.bean.common.LiveDataBean
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (LiveDataBean<Any>) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        // An emitted value that is not a LiveDataBean throws ClassCastException here.
        function(value as LiveDataBean<Any>)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false

        if (other !is FunctionAdapter) return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
