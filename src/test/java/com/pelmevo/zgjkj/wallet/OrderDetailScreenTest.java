package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.my.orderinfo.OrderDescriptionActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's details, opened as the order list opens a paid order (its orderId), show the order from the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailScreenTest {

    @Test
    public void paidOrderShowsItsDetails() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.open(new Intent(host.current(), OrderDescriptionActivity.class).putExtra("orderId", "T20261202"));
        assertEquals(String.valueOf(host.log()), OrderDescriptionActivity.class.getName(), shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("慢病管理实务课程") && texts.contains("T20261202"));
        assertTrue(shown.findViewById(com.pelmevo.zgjkj.R.id.tvOrderId).getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
