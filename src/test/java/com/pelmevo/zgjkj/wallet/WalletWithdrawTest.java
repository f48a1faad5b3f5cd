package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J49: the wallet, opened by its route, shows the balance from the server; a withdrawal above
 * the balance is refused on the spot, one within it (with the withdrawal password) lowers it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    @Test
    public void withdrawalLowersTheBalance() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/wallet").navigation(host.current());
        Activity wallet = host.settle();
        assertTrue(host.log() + " " + AppHost.texts(wallet), AppHost.texts(wallet).contains("128.50"));

        Activity withdraw = host.click("tv_withdraw_now");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.wallet.withdraw.WithdrawActivity", withdraw.getClass().getName());
        EditText money = withdraw.findViewById(R.id.et_withdraw_money);
        money.setText("500");
        host.click("tv_apply_withdraw");
        assertEquals("提现金额超出余额", ShadowToast.getTextOfLatestToast());

        money.setText("20");
        Activity pwd = host.click("tv_apply_withdraw");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.wallet.withdraw.WithdrawPwdActivity", pwd.getClass().getName());
        ViewGroup box = pwd.findViewById(R.id.et_pay_pwd);
        EditText input = null;
        for (int i = 0; i < box.getChildCount() && input == null; i++) {
            if (box.getChildAt(i) instanceof EditText) input = (EditText) box.getChildAt(i);
        }
        input.setText("123456");
        host.settle();
        assertEquals(String.valueOf(host.log()), "申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(108.5, ((Number) StubServer.start().store().find("wallet", 1).get("balance")).doubleValue(), 0.001);
    }
}
