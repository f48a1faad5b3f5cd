package helper

import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.bean.user.UserInfoBean

/** Opens the app's own pages for the "my" page's taps. */
object NavHelper {

    /** The user's home page (user center), by member card. */
    @JvmStatic
    fun openUserHome(userInfo: UserInfoBean?) {
        ARouter.getInstance().build("/user_center/ui/user_center")
            .withString("memCard", userInfo?.userid)
            .navigation()
    }
}
