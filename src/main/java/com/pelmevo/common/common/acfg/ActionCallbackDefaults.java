package com.pelmevo.common.common.acfg;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.frame.utils.ToastUtil;

/** The usual answers of a web screen to its page's actions: the app's screens by route. */
public class ActionCallbackDefaults {

    private static final String WEB = "/common/web/default";

    /** Opens WeChat, where the user shares what they copied or saved. */
    public static void shareToWeChat(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show("未安装微信客户端，请先安装");
            return;
        }
        activity.startActivity(intent);
    }

    public static void closePage(Activity activity) {
        activity.finish();
    }

    public static void openSettings(Activity activity) {
        ARouter.getInstance().build("/app/settings").navigation(activity);
    }

    public static void openLogin(Activity activity) {
        ARouter.getInstance().build("/user_center/ui/login_fast").navigation(activity);
    }

    public static void openRegister(Activity activity) {
        ARouter.getInstance().build("/user_center/ui/login").navigation(activity);
    }

    public static void openPage(Activity activity, String url) {
        ARouter.getInstance().build(WEB).withString("url", url).navigation(activity);
    }

    public static void openPageWithTitle(Activity activity, String url, String title) {
        ARouter.getInstance().build(WEB).withString("url", url).withString("title", title).navigation(activity);
    }

    /** Signing out is done in the settings screen, which this opens. */
    public static void logout(Activity activity) {
        openSettings(activity);
    }

    /** What is paid for depends on the page's content; the screens that sell something handle it. */
    public static void openPayment(Activity activity) {
    }

    public static void openCertification(Activity activity) {
        ARouter.getInstance().build("/user_center/ui/verify").navigation(activity);
    }

    /** A new token needs a new sign-in. */
    public static void refreshToken(Activity activity) {
        openLogin(activity);
    }

    public static void openMemberCenter(Activity activity) {
        ARouter.getInstance().build("/user_center/ui/vip_task").navigation(activity);
    }

    /** Video is played by the screens that show it; a web screen has none. */
    public static void playVideo(Activity activity) {
    }

    /** Native functions are handled by the screens that offer them; a web screen has none. */
    public static void invokeNative(Activity activity, int functionId, String params) {
    }

    public static void copyText(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.show("已复制");
        }
    }
}
