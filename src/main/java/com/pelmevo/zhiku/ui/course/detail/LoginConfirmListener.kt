/*
 * On confirm, opens the fast-login route from this activity with request code 10001.
 */
package com.pelmevo.zhiku.ui.course.detail

import com.common.cmnpop.interfaces.OnConfirmListener
import router.RouteNavigator

/**
 * 登录确认监听器
 */
class LoginConfirmListener(private val activity: CourseActivity) : OnConfirmListener {
    override fun onConfirm() {
        RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation(activity, 10001)
    }
}
