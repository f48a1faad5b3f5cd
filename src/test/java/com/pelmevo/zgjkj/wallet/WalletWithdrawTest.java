package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import user.UserManager;

/**
 * The wallet, opened by its route, shows the balance from the server; a withdrawal above
 * the balance is refused on the spot; the withdrawal password is set (the mobile verified by its SMS
 * code), and a withdrawal within the balance with it lowers the balance; the labour fees list the projects paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    @Test
    public void withdrawalLowersTheBalance() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        UserInfoBean me = UserManager.getUserStore().getUser();
        me.setMobile("13800000007");
        UserManager.getUserStore().saveUserInfo(me);
        ARouter.getInstance().build("/user_center/ui/wallet").navigation(host.current());
        Activity wallet = host.settle();
        assertTrue(host.log() + " " + AppHost.texts(wallet), AppHost.texts(wallet).contains("128.50") && AppHost.texts(wallet).contains("立即提现"));

        StubServer.start().store().find("wallet", 1).put("paypass", "");   // no withdrawal password yet
        Activity first = host.click("tv_withdraw_now");
        assertTrue(String.valueOf(AppHost.texts(first)), AppHost.texts(first).contains("设置提现密码"));
        ((EditText) first.findViewById(R.id.et_withdraw_money)).setText("20");
        Activity verify = host.click("tv_apply_withdraw");
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        host.click("btn_send_code");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13800000007").get(0).get("code"));
        ((EditText) verify.findViewById(R.id.et_bind_code)).setText(code);
        Activity reset = host.click("tv_verify");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.pwd.ResetPwdActivity", reset.getClass().getName());
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("123456");
        ((EditText) reset.findViewById(R.id.et_new_pwd_confirm)).setText("123456");
        host.click("tv_ok_step");
        assertEquals(String.valueOf(host.log()), "密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StubServer.start().store().find("wallet", 1).get("paypass"));

        wallet.findViewById(R.id.tv_withdraw_now).performClick();   // back in the wallet, withdraw again
        Activity withdraw = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.wallet.withdraw.WithdrawActivity", withdraw.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(withdraw)), AppHost.texts(withdraw).contains("修改提现密码"));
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

        wallet.findViewById(R.id.service_fees).performClick();   // the wallet's labour fees
        Activity fees = host.settle();
        assertTrue(host.log() + " " + AppHost.texts(fees), AppHost.texts(fees).contains("基层慢病管理培训"));
    }
}
