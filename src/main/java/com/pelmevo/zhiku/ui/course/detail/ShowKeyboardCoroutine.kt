/*
 * Shows the soft keyboard on the comment field for a logged-in user; otherwise opens the
 * fast-login route.
 */
package com.pelmevo.zhiku.ui.course.detail

import com.common.frame.utils.InputUtils
import user.UserManager
import router.RouteNavigator

/**
 * 已登录时弹出键盘，否则跳转登录
 */
internal fun showKeyboardCoroutine(activity: CourseActivity) {
    // This navigation passes no activity or request code, unlike LoginConfirmListener.
    if (UserManager.instance.isLoggedIn()) {
        // 弹出输入键盘
        InputUtils.showKeyboard(activity.binding!!.editComment)
    } else {
        // 跳转到登录
        RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
    }
}
