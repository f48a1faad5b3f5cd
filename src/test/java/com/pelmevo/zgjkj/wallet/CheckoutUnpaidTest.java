package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.my.payment.PaySuccessActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The checkout, opened by the app's pay link, creates the order at the server;
 * a coupon chosen there lowers the price and goes with the pay order; paying with
 * Alipay ends unpaid (the pay stand-in answers cancelled) and the order stays unpaid; paid by the
 * test's own calls, the server's check passes and the success screen (a gift to share) opens, its picture sized by the
 * width and height its address names.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutUnpaidTest {

    @Test
    public void checkoutCreatesOrderAndShowsUnpaid() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://xueyuan/zhifu?id=3&falg=1&price=9.9");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity", shown.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("￥9.90/确认支付"));
        // a coupon chosen (the 8折 one, second row) lowers the price and goes with the pay order
        Activity coupons = host.click("ll_use_coupons");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.coupon.ChooseCouponActivity", coupons.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(coupons)), AppHost.texts(coupons).contains("电子书8折券"));
        ArrayList<View> marks = new ArrayList<>();
        coupons.getWindow().getDecorView().findViewsWithText(marks, "电子书8折券", View.FIND_VIEWS_WITH_TEXT);
        ((View) marks.get(0).getParent()).findViewById(com.pelmevo.zgjkj.R.id.item_1056_select_img).performClick();
        assertEquals(String.valueOf(host.log()), shown, host.settle());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("￥7.92/确认支付"));
        host.click("pay_bottom_btn");
        assertEquals(String.valueOf(host.log()), "支付失败", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> orders = StubServer.start().store().where("orders", "goodsId", 3);
        Map<String, Object> created = orders.get(0);
        assertEquals(String.valueOf(created), 1, created.get("payType"));
        assertEquals(String.valueOf(created), 0, created.get("status"));
        assertEquals(String.valueOf(created), "C02", created.get("couponId"));

        // paid only by the test's own calls (the Alipay stand-in's answer, the order at the server): the success screen opens
        created.put("status", 1);
        PayTask.answer("9000", "paid", "");
        try {
            host.click("pay_bottom_btn");
        } finally {
            PayTask.answer("6001", "", "用户中途取消");
        }
        Activity success = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.payment.PaySuccessActivity", success.getClass().getName());
        List<String> texts = AppHost.texts(success);
        assertTrue(String.valueOf(texts), texts.contains("支付成功") && texts.contains("课程 3") && texts.contains("好友领取后即可学习"));
        assertTrue(!success.findViewById(com.pelmevo.zgjkj.R.id.tv_give_friend).isShown());   // not the zhiku screen's views
    }

    @Test
    public void checkoutAsksForThePriceToTheCent() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://xueyuan/zhifu?id=3&falg=1&price=19.99");
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("￥19.99/确认支付"));
    }

    @Test
    public void successShowsPictureSizedByItsAddress() {
        AppHost host = new AppHost();
        String base = host.startServer();
        host.launch();
        PayVerificationBean paid = new PayVerificationBean();
        paid.setImage(base + "files/order_new.png?w=16&h=9");
        paid.setName("慢病管理实务课程");
        paid.setPriceString("￥99.00");
        PaySuccessActivity.start(host.current(), paid, 1);
        View picture = host.settle().findViewById(com.pelmevo.zgjkj.R.id.iv_head);
        assertTrue(picture.getHeight() > 0);
        assertEquals(picture.getHeight() * 16 / 9, picture.getWidth());
    }
}
