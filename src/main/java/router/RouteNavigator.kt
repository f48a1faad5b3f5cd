package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where the modules start a route: each accessor hands out the ARouter the application set up, so
 * a caller goes on with build(path) ... navigation().
 */
object RouteNavigator {
    @JvmStatic fun getInstance(): ARouter = ARouter.getInstance()
    @JvmStatic fun instance(): ARouter = ARouter.getInstance()
    @JvmStatic fun get(): ARouter = ARouter.getInstance()
    @JvmStatic fun router(): ARouter = ARouter.getInstance()
}
