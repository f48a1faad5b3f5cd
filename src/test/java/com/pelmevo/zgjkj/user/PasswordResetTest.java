package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.login.PhoneLoginActivity;
import com.pelmevo.usercenter.ui.pwd.ForgetPwdActivity;
import com.pelmevo.usercenter.ui.pwd.ResetPwdActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Forgot password" on the login screen: the code sent to the mobile, then a new password (two that differ are refused); the login screen gets the mobile back. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Test
    public void passwordReset() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/user_center/ui/login").navigation(host.current());
        Activity login = host.settle();
        host.click("tv_login_by_pwd");
        Activity forget = host.click("tv_forget_pwd");
        assertEquals(String.valueOf(host.log()), ForgetPwdActivity.class, forget.getClass());
        ((EditText) forget.findViewById(R.id.et_login_phone)).setText("13800000008");
        host.click("btn_send_code");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13800000008").get(0).get("code"));
        ((EditText) forget.findViewById(R.id.et_login_code)).setText(code);
        Activity reset = host.click("tv_next_step");
        assertEquals(String.valueOf(host.log()), ResetPwdActivity.class, reset.getClass());

        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("newpass8");
        ((EditText) reset.findViewById(R.id.et_new_pwd_confirm)).setText("newpass9");
        host.click("tv_ok_step");
        assertEquals("密码不一致，请重新输入～", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.et_new_pwd_confirm)).setText("newpass8");
        host.click("tv_ok_step");
        assertEquals(StubServer.start().calls().toString(), "newpass8",
                StubServer.start().store().where("users", "mobile", "13800000008").get(0).get("password"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // the reset hands the mobile back through the forget screen to the login screen, ready for the new password
        assertEquals(String.valueOf(host.log()), PhoneLoginActivity.class, host.current().getClass());
        assertEquals(String.valueOf(host.log()), "13800000008", ((EditText) login.findViewById(R.id.et_login_mobile)).getText().toString());
    }

    /** The older account screen's "forgot password" (BindingActivity opens ForgetPwActivity): the code sent to the user's mobile (a wrong one refused), then the new password. */
    @Test
    public void olderForgetPassword() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        com.pelmevo.zgjkj.beans.userinfopakage.UserInfo me = com.pelmevo.zgjkj.utils.UserSession.getInstance().getUserInfo();
        me.setMobile("13800000007");   // as the login answers
        com.pelmevo.zgjkj.utils.UserSession.getInstance().saveUserInfo(me);
        host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.SettingActivity.class));
        host.click("layout_setting_account_conceal");
        Activity forget = host.click("activity_account_phone_btn");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.ForgetPwActivity.class, forget.getClass());
        assertTrue(String.valueOf(AppHost.texts(forget)), AppHost.texts(forget).contains("当前手机号:13800000007"));
        assertTrue(forget.findViewById(com.pelmevo.zgjkj.R.id.tv_change_country).isShown());   // beside the mobile, not the newer form's hidden copy
        Activity countries = host.click("tv_change_country");   // the country code: a row of the list, handed back
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.ChooseCountryActivity.class, countries.getClass());
        AppHost.rowOf(countries.getWindow().getDecorView(), "中国香港").performClick();
        assertEquals(String.valueOf(host.log()), forget, host.settle());
        assertEquals("+852", ((android.widget.TextView) forget.findViewById(com.pelmevo.zgjkj.R.id.tv_country_code)).getText().toString());
        host.click("layout_regist_get_yz");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13800000007").get(0).get("code"));
        EditText first = forget.findViewById(com.pelmevo.zgjkj.R.id.activity_modify_phone_input);
        EditText second = forget.findViewById(com.pelmevo.zgjkj.R.id.activity_modify_phone_yanzheng);
        second.setText("111111");
        host.click("activity_modify_next");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        second.setText(code);
        host.click("activity_modify_next");
        assertTrue(String.valueOf(AppHost.texts(forget)), AppHost.texts(forget).contains("重置密码"));

        first.setText("newpass7a");
        second.setText("newpass7a");
        host.click("activity_modify_next");
        assertEquals(StubServer.start().calls().toString(), "newpass7a",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("password"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.BindingActivity.class, host.current().getClass());
    }

    /** Back from the older screen's new-password step shows the country code and its change link again. */
    @Test
    public void olderForgetPasswordBackShowsCountryAgain() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        com.pelmevo.zgjkj.beans.userinfopakage.UserInfo me = com.pelmevo.zgjkj.utils.UserSession.getInstance().getUserInfo();
        me.setMobile("13800000007");
        com.pelmevo.zgjkj.utils.UserSession.getInstance().saveUserInfo(me);
        host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.SettingActivity.class));
        host.click("layout_setting_account_conceal");
        Activity forget = host.click("activity_account_phone_btn");
        host.click("layout_regist_get_yz");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13800000007").get(0).get("code"));
        ((EditText) forget.findViewById(com.pelmevo.zgjkj.R.id.activity_modify_phone_yanzheng)).setText(code);
        host.click("activity_modify_next");
        assertTrue(String.valueOf(AppHost.texts(forget)), AppHost.texts(forget).contains("重置密码"));
        host.click("layout_back");
        assertTrue(String.valueOf(AppHost.texts(forget)), AppHost.texts(forget).contains("找回密码"));
        assertTrue(forget.findViewById(com.pelmevo.zgjkj.R.id.tv_change_country).isShown());
    }
}
