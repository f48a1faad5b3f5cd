package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;

import com.pelmevo.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An article shared to QQ earns points; the older points details, opened by the app's link native://integralDetail, show the score and its records, as do the newer ones (a guest's, with none, end their refresh); the my tab's points row opens the points center the server names. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsScreenTest {

    @Test
    public void pointsLinkShowsScoreAndRecords() {
        AppHost host = new AppHost();
        String base = host.startServer();
        host.launch();
        // signed in by password, as the login screen does (the answer names the user's points center)
        ARouter.getInstance().build("/user_center/ui/login").navigation(host.current());
        Activity login = host.settle();
        host.click("tv_login_by_pwd");
        ((CheckBox) login.findViewById(com.pelmevo.usercenter.R.id.cb_login)).setChecked(true);
        ((EditText) login.findViewById(com.pelmevo.usercenter.R.id.et_login_mobile)).setText("13800000007");
        ((EditText) login.findViewById(com.pelmevo.usercenter.R.id.et_login_code)).setText("secret7");
        host.click("tv_login");

        // an article shared to QQ from its share popup (QQ installed, the share done) is reported for points (ShareIntegralService)
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(host.app.getPackageManager()).installPackage(qq);
        JShareInterface.answerShare(QQ.Name, true);
        ARouter.getInstance().build("/news/detail").withString("newsId", "1001").navigation(host.current());
        host.settle();
        host.click("image_share_action");
        host.click("tv_share_qq");
        String shares = String.valueOf(StubServer.start().store().table("shares"));
        assertTrue(shares + " " + host.log(), shares.contains("memcard=M0007, platform=QQ, objId=1001, objType=1"));
        host.current().finish();
        host.settle();

        // the points details show the score (120 and the share's 5) and its records
        Activity shown = host.openLink("native://integralDetail");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Integral.IntegralDetailsActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("125") && texts.contains("每日签到"));
        assertTrue(texts, texts.contains("阅读资讯"));   // the records after the first laid out too
        assertTrue(!shown.findViewById(com.pelmevo.zgjkj.R.id.indicator_integral_details).isShown());   // not the newer screen's tabs

        // the points center (a web page), opened from the my tab's points row with the scoreCenterUrl the server gave the user
        shown.finish();
        host.settle();
        host.click("mine");
        shown = host.click("ll_jifen");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.DefaultBrowserActivity", shown.getClass().getName());
        assertEquals(base + "h5/score_center.html", shown.getIntent().getStringExtra("url"));

        // the newer points center, opened from the wallet's "exchange now" with the same address
        ARouter.getInstance().build("/user_center/ui/wallet").navigation(host.current());
        host.settle();
        shown = host.click("tv_integral_exchange_now");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.integral.IntegralCenterActivity", shown.getClass().getName());
        WebView web = shown.findViewById(com.pelmevo.usercenter.R.id.web_view);
        assertEquals(base + "h5/score_center.html?fromapp=jkj", shadowOf(web).getLastLoadedUrl());

        // the newer points details: each record a row of its own, the second shown too
        ARouter.getInstance().build("/user_center/ui/user_integral_details").navigation(host.current());
        texts = String.valueOf(AppHost.texts(host.settle()));
        assertTrue(texts, texts.contains("每日签到") && texts.contains("阅读资讯"));
    }

    @Test
    public void guestsEmptyPointsDetailsEndRefreshing() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://integralDetail");
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + host.log(), texts.contains("暂无积分记录"));
        assertFalse(((SmartRefreshLayout) shown.findViewById(com.pelmevo.zgjkj.R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void pointsRefreshedEmptyClearRows() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://integralDetail");
        SmartRefreshLayout all = shown.findViewById(com.pelmevo.zgjkj.R.id.refresh_layout);   // the 全部 tab's list
        assertTrue(String.valueOf(AppHost.texts(all)), AppHost.texts(all).contains("每日签到"));
        com.pelmevo.zgjkj.utils.UserSession.getInstance().saveUserInfo(new com.pelmevo.zgjkj.beans.userinfopakage.UserInfo());   // signed out: no records
        all.autoRefresh();
        host.settle();
        assertTrue(String.valueOf(AppHost.texts(all)), !AppHost.texts(all).contains("每日签到"));
    }
}
