package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.ui.login.LoginFastActivity;
import com.pelmevo.usercenter.ui.login.PhoneLoginActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** J36 (with L04): the one-tap login screen and its fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class FastLoginTest {

    /**
     * The one-tap screen (its route, as the my tab and the pop-ups open it) with WeChat on the phone: WeChat's
     * sign-in (a stand-in) does not pass, nor does the carrier's one-tap check, so it opens the phone login; a login
     * there is handed back and closes the one-tap screen too.
     */
    @Test
    public void fastLoginFallsBackToPhone() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(host.app.getPackageManager()).installPackage(wechat);
        ARouter.getInstance().build("/user_center/ui/login_fast").navigation(host.current());
        Activity fast = host.settle();
        assertEquals(String.valueOf(host.log()), LoginFastActivity.class, fast.getClass());
        assertTrue(String.valueOf(AppHost.texts(fast)), AppHost.texts(fast).contains("微信一键登录"));
        ((CheckBox) fast.findViewById(com.pelmevo.usercenter.R.id.cb_login)).setChecked(true);
        Activity phone = host.click("tv_fast_login");
        assertEquals(String.valueOf(host.log()), PhoneLoginActivity.class, phone.getClass());

        host.click("tv_login_by_pwd");
        ((CheckBox) phone.findViewById(com.pelmevo.usercenter.R.id.cb_login)).setChecked(true);
        ((EditText) phone.findViewById(com.pelmevo.usercenter.R.id.et_login_mobile)).setText("13800000008");
        ((EditText) phone.findViewById(com.pelmevo.usercenter.R.id.et_login_code)).setText("secret8");
        host.click("tv_login");
        assertEquals(StubServer.start().calls().toString(), "M0008", UserManager.getUserStore().getMemCard());
        assertTrue(String.valueOf(host.log()), fast.isFinishing());
    }
}
