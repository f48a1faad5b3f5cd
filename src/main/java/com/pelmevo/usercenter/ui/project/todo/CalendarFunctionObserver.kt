/*
 * Adapts a Kotlin function into a LiveData Observer for ProjectCalendarActivity, casting each
 * emitted value to LiveDataBean<DataBean<ProjectBean>> before calling it. equals and hashCode
 * delegate to the wrapped function through FunctionAdapter, so two wrappers around the same
 * function compare equal.
 */
package com.pelmevo.usercenter.ui.project.todo

import androidx.lifecycle.Observer
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.ProjectBean
import kotlin.jvm.internal.FunctionAdapter

internal class CalendarFunctionObserver(private val function: (LiveDataBean<DataBean<ProjectBean>>) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value as LiveDataBean<DataBean<ProjectBean>>)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
