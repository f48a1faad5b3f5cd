package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.MySetPasswordActivity;
import com.pelmevo.zgjkj.activitys.my.MyWalletActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older wallet, opened as the my tab opens it, shows the figures from the server; its bill list lists the records; a withdrawal with the pay password lowers the balance. */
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
        for (int i = 0; i < 3 && !texts.contains("累计收入￥128.50"); i++) texts = String.valueOf(AppHost.texts(host.settle()));   // the server's figures, not a time
        assertTrue(host.log() + " " + texts + " " + StubServer.start().calls(), texts.contains("累计收入￥128.50") && texts.contains("120"));
        Activity bills = host.click("rl_bill_detailed");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.BillDetaliedListActivity", bills.getClass().getName());
        String rows = String.valueOf(AppHost.texts(bills));
        assertTrue(rows, rows.contains("课程分成收入") && rows.contains("邀请好友奖励"));

        // a withdrawal: the amount, then the six-digit pay password, lowers the balance at the server
        bills.finish();
        host.settle();
        UserSession.getInstance().getUserInfo().setMemIdStatus(1);   // verified (else the wallet asks for it first)
        Activity withdraw = host.click("tv_tixian");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.MyWithdrawalsActivity", withdraw.getClass().getName());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("20");
        Activity pwd = host.click("bt_withdrawals");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.MyPayPasswordActivity", pwd.getClass().getName());
        ((EditText) pwd.findViewById(R.id.sdk2_pwd_edit_simple)).setText("123456");
        host.settle();
        assertEquals(String.valueOf(host.log()), "申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(108.5, ((Number) StubServer.start().store().find("wallet", 1).get("balance")).doubleValue(), 0.001);
    }

    /** Setting the withdrawal password (after the phone check) keeps it at the server as its MD5. */
    @Test
    public void setPasswordScreenSetsThePayPassword() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity set = host.open(new Intent(host.current(), MySetPasswordActivity.class)
                .putExtra("phone", UserSession.getInstance().getMobile()));
        ((EditText) set.findViewById(R.id.et_password)).setText("654321");
        ((EditText) set.findViewById(R.id.et_password_again)).setText("654321");
        host.click("bt_submit_password");
        assertEquals(host.log() + " " + StubServer.start().calls(), SignUtils.encrypt("654321"),
                StubServer.start().store().find("wallet", 1).get("paypass"));
    }
}
