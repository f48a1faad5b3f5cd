/*
 * Adapts a Kotlin function into a LiveData Observer for InvitationListActivity, casting each
 * emitted value to LiveDataBean<List<ProjectBean>> before calling it. equals and hashCode delegate
 * to the wrapped function, so any Observer that is also a FunctionAdapter and wraps an equal
 * function compares equal to this one.
 */
package com.pelmevo.usercenter.ui.project.invitation

import androidx.lifecycle.Observer
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.ProjectBean
import kotlin.jvm.internal.FunctionAdapter

internal class InvitationFunctionObserver(private val function: (LiveDataBean<List<ProjectBean>>) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value as LiveDataBean<List<ProjectBean>>)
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
