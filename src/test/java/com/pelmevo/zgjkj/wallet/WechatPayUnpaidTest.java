package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * An unpaid order's "pay" opens the zhiku checkout for it; WeChat pay asks the server for
 * the pay order and hands it to the WeChat SDK, which pays nothing here: the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPayUnpaidTest {

    @Test
    public void wechatPayLeavesTheOrderUnpaid() {
        AppHost host = unpaidOrderOpened();
        Activity counter = host.click("tv_pay_action");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.counter.CounterActivity", counter.getClass().getName());
        String texts = String.valueOf(AppHost.texts(counter));
        assertTrue(texts, texts.contains("高血压用药指南（电子书）") && texts.contains("微信支付"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";   // a WeChat on the device (the SDK still finds no client to pay with)
        shadowOf(host.app.getPackageManager()).installPackage(wechat);
        RecyclerView ways = counter.findViewById(com.pelmevo.zhiku.R.id.list_view_pay_method);
        ways.getChildAt(1).performClick();
        host.settle();
        host.click("tv_pay_action");
        Map<String, Object> order = StubServer.start().store().where("orders", "orderId", "T20261201").get(0);
        assertEquals(String.valueOf(StubServer.start().calls()), 2, order.get("payType"));
        assertEquals(0, order.get("status"));
        assertEquals("请先安装微信或升级微信至最新版本", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The zhiku checkout's coupon row opens the coupon choice; the coupon picked shows on the checkout.
     * Paid only by the test's own calls (the Alipay stand-in and the order at the server), it opens the gift screen.
     */
    @Test
    public void chosenCouponAndPaidOrderOpenGiftScreen() {
        AppHost host = unpaidOrderOpened();
        Activity counter = host.click("tv_pay_action");
        Activity coupons = host.click("cl_coupon");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.counter.select_coupon.SelectCouponActivity", coupons.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(coupons)), AppHost.rowOf(coupons.getWindow().getDecorView(), "电子书8折券") != null);
        AppHost.rowOf(coupons.getWindow().getDecorView(), "电子书8折券").findViewById(com.pelmevo.zhiku.R.id.image_select_coupon).performClick();
        assertEquals(String.valueOf(host.log()), counter, host.settle());
        String texts = String.valueOf(AppHost.texts(counter));
        assertTrue(texts, texts.contains("-￥3.98") && texts.contains("￥15.92/确认支付"));

        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Launcher");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        StubServer.start().store().where("orders", "orderId", "T20261201").get(0).put("status", 1);
        PayTask.answer("9000", "paid", "");
        try {
            host.click("tv_pay_action");
        } finally {
            PayTask.answer("6001", "", "用户中途取消");
        }
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.counter.give.PaySuccessActivity", shown.getClass().getName());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("高血压用药指南（电子书）") && texts.contains("复制领取链接"));
        assertEquals("C02", StubServer.start().store().where("orders", "orderId", "T20261201").get(0).get("couponId"));
    }

    /** The app started and signed in, on the detail of the unpaid order T20261201. */
    private static AppHost unpaidOrderOpened() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/order_detail").withString("orderId", "T20261201").navigation(host.current());
        host.settle();
        return host;
    }
}
