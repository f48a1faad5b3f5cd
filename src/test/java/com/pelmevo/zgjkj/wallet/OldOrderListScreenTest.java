package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older order list, opened by the app's link native://order?orderId=main, lists the user's orders; a paid order's row opens its description. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderListScreenTest {

    @Test
    public void orderLinkListsTheOrders() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://order?orderId=main");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.orderinfo.OrderListActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压用药指南（电子书）") && texts.contains("待支付"));

        // a paid order's row opens its description
        ArrayList<View> rows = new ArrayList<>();
        shown.getWindow().getDecorView().findViewsWithText(rows, "慢病管理实务课程", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (((View) row.getParent()).getId() != com.pelmevo.zgjkj.R.id.recycleviewrOrderlist) row = (View) row.getParent();
        row.performClick();
        Activity detail = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.orderinfo.OrderDescriptionActivity", detail.getClass().getName());
        String info = String.valueOf(AppHost.texts(detail));
        assertTrue(info, info.contains("T20261202") && info.contains("慢病管理实务课程") && info.contains("￥99.00"));
    }
}
