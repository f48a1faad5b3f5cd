package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon list, opened by its route (and the older one by its link), shows the user's usable coupons from the server. */
@RunWith(RobolectricTestRunner.class)
public class CouponListScreenTest {

    @Test
    public void couponListShowsUsableCoupons() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/user_coupon_list").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.coupon.CouponListActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("满100减20") && texts.contains("电子书8折券"));
        assertFalse(texts, texts.contains("课程立减10元"));   // expired: listed under the unusable ones

        // the older list, opened by the link the "me" page sends
        shown = host.openLink("native://wode/coupon?type=mycoupon");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.coupon.MyCouponListActivity", shown.getClass().getName());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("满100减20") && texts.contains("电子书8折券"));
        assertFalse(texts, texts.contains("课程立减10元"));
    }
}
