package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.common.common.bean.user.UserInfoBean;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** J53: the older points details, opened by the app's link native://integralDetail, show the score and its records; the points center loads the user's points page. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsScreenTest {

    @Test
    public void pointsLinkShowsScoreAndRecords() {
        AppHost host = new AppHost();
        String base = host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://integralDetail");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Integral.IntegralDetailsActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("120") && texts.contains("每日签到"));

        // the points center (a web page), opened as the wallet's "exchange now" opens it: with the user's scoreCenterUrl
        UserInfoBean me = UserManager.getUserStore().getUserInfo();
        me.setScoreCenterUrl(base + "h5/scoreCenter");
        UserManager.getUserStore().saveUserInfo(me);
        ARouter.getInstance().build("/user_center/ui/user_integral_center")
                .withString("url", UserManager.getUserStore().getUserInfo().getScoreCenterUrl()).navigation(host.current());
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.integral.IntegralCenterActivity", shown.getClass().getName());
        WebView web = shown.findViewById(com.pelmevo.usercenter.R.id.web_view);
        assertEquals(base + "h5/scoreCenter?fromapp=jkj", shadowOf(web).getLastLoadedUrl());
    }
}
