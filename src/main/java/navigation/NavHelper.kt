package navigation

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.utils.DeepLinkRouter

/**
 * Opens what a news row points at: its own link (routerUrl) or the detail screen of its kind; an author's home page;
 * the signed-in user's own home page (the "my" page's taps).
 */
object NavHelper {

    @JvmStatic
    fun jumpNews(data: NewsDataBean?, context: Context) {
        data ?: return
        val router = data.routerUrl
        if (!router.isNullOrEmpty()) {
            DeepLinkRouter.route(context, router)
            return
        }
        if (data.newsid <= 0) return
        val path = when {
            data.url.endsWith(".mp4") -> "/news/video/detail"
            (data.imgsurl?.size ?: 0) > 1 -> "/news/gallery/detail"
            else -> "/news/detail"
        }
        ARouter.getInstance().build(path).withString("newsId", data.newsid.toString()).navigation(context)
    }

    @JvmStatic
    fun jumpUser(user: UserBean) {
        val memCard = user.memcard ?: return
        ARouter.getInstance().build("/user_center/ui/user_center").withString("memCard", memCard).navigation()
    }

    /** The user's home page (user center), by member card. */
    @JvmStatic
    fun openUserHome(userInfo: UserInfoBean?) {
        ARouter.getInstance().build("/user_center/ui/user_center")
            .withString("memCard", userInfo?.memcard)
            .navigation()
    }
}
