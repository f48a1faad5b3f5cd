package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** Inviting friends opens the user's invitation page (the older my tab's row, and the my tab's route with the user's invite url). */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendScreenTest {

    @Test
    public void inviteOpensTheInvitationPage() {
        AppHost host = new AppHost();
        String server = host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        host.click("mine");   // the my tab syncs the user, its invitation page among it
        Activity browser = host.click("ll_haoyou_yaoqing");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.DefaultBrowserActivity", browser.getClass().getName());
        String page = shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server + "h5/invite.html?memcard=M0007&"));
        browser.finish();
        host.settle();

        UserManager.getUserStore().getUserInfo().setInviteUrl(server + "h5/invite.html");
        ARouter.getInstance().build("/user_center/ui/invite_friend")
                .withString("url", UserManager.getUserStore().getUserInfo().getInviteUrl()).navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.invite.InviteFriendActivity", shown.getClass().getName());
        assertEquals(server + "h5/invite.html?fromapp=jkj", shadowOf(webView(shown.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
