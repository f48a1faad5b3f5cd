package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders, opened by the route the my tab uses, list the user's orders from the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListScreenTest {

    @Test
    public void orderListShowsTheOrders() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/order_list").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.order.OrderListActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压用药指南（电子书）") && texts.contains("待支付"));
        assertTrue(texts, texts.contains("慢病管理实务课程"));   // the rows after the first laid out too
        assertTrue(texts, texts.contains("2026/12/01") && !texts.contains("1796090400000"));
    }
}
