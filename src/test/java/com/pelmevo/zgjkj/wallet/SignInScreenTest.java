package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily sign-in screen, opened by its route, shows this month's calendar from the server (signing in);
 * the older sign-in screen then shows the same month.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {

    @Test
    public void signInShowsMonthAndScore() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/user_center/ui/user_sign_in").navigation(host.current());
        Activity shown = host.settle();
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(host.log() + " " + texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("本月已签到2天"));
        assertTrue(texts, texts.contains("可用积分：120"));

        // the older sign-in screen, as the my tab's sign-in opens it: the same month (the stand-in: already signed in)
        com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity.start(host.current());
        Activity older = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity", older.getClass().getName());
        String olderTexts = String.valueOf(AppHost.texts(older));
        assertTrue(olderTexts, olderTexts.contains("本月已签到2天") && olderTexts.contains("可用积分：120"));
        assertTrue(older.findViewById(com.pelmevo.zgjkj.R.id.tv_jifens).getGlobalVisibleRect(new android.graphics.Rect()));   // on screen, not below a day cell
        assertEquals(2, com.pelmevo.stubserver.StubServer.start().store().table("signIns").size());
    }
}
