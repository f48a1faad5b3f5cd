package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.ui.login.LoginFastActivity;
import com.pelmevo.usercenter.ui.login.PhoneLoginActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** The one-tap login screen and its fallbacks. */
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
        host.install("com.tencent.mm");   // WeChat on the phone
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

    /**
     * WeChat's sign-in (answered here) for an account no phone is bound to: the server asks for a phone (207), the
     * one-tap check (answered with a carrier's token) gives its number, and binding it signs in as that number's
     * user; the account then signs in by itself.
     */
    @Test
    public void weChatAccountBindsThePhoneByOneTap() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.install("com.tencent.mm");   // WeChat on the phone
        JShareInterface.answerAuthorize(Wechat.Name, new AccessTokenInfo("wx-token", 7200, "", "wx-open-1", "{}"),
                new UserInfo("wx-open-1", "微信好友", "", 1, "{\"unionid\":\"wx-union-1\",\"nickname\":\"微信好友\"}"));
        JVerificationInterface.answerLoginAuth(true, 6000, "jv-token-0009", "CM");
        try {
            for (int signIn = 1; signIn <= 2; signIn++) {   // the second time WeChat alone signs in
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation(host.current());
                Activity fast = host.settle();
                ((CheckBox) fast.findViewById(com.pelmevo.usercenter.R.id.cb_login)).setChecked(true);
                host.click("tv_fast_login");
                List<String> calls = StubServer.start().calls();
                assertEquals(calls.toString(), "M0009", UserManager.getUserStore().getMemCard());
                assertTrue(String.valueOf(host.log()), fast.isFinishing());
                assertEquals(calls.toString(), 1, Collections.frequency(calls, "appserver/phone/member5_bindMobile.xhtml"));
                assertEquals(calls.toString(), signIn, Collections.frequency(calls, "appserver/phone/member5_login.xhtml"));
            }
        } finally {
            JShareInterface.answerAuthorize(Wechat.Name, null, null);
            JVerificationInterface.answerLoginAuth(false, 6001, "", "");
        }
    }
}
