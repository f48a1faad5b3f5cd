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

/** J38: "forgot password" on the login screen: the code sent to the mobile, then a new password (two that differ are refused); the login screen gets the mobile back. */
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
}
