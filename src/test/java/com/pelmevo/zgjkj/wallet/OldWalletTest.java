package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.my.MyWalletActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J49: the older wallet, opened as the my tab opens it, shows the figures from the server; its bill list lists the records. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    @Test
    public void olderWalletShowsBalanceAndBills() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity wallet = host.open(new Intent(host.current(), MyWalletActivity.class));
        String texts = String.valueOf(AppHost.texts(wallet));
        assertTrue(host.log() + " " + texts + " " + StubServer.start().calls(), texts.contains("累计收入￥128.50") && texts.contains("120"));
        Activity bills = host.click("rl_bill_detailed");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.BillDetaliedListActivity", bills.getClass().getName());
        String rows = String.valueOf(AppHost.texts(bills));
        assertTrue(rows, rows.contains("课程分成收入") && rows.contains("邀请好友奖励"));
    }
}
