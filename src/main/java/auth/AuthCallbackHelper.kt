package auth

import com.common.frame.utils.ToastUtil

/** What the sign-in authorisation screens do when the user backs out of the platform's authorisation. */
object AuthCallbackHelper {
    @JvmStatic
    fun onCancel(listener: Any?) {
        ToastUtil.show("已取消授权")
    }
}
