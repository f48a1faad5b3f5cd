package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.LoginBindingActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy quick login (QuicklyLoginActivity.startLogin, as the pop-ups call it): with no WeChat/QQ/Weibo
 * installed it hands over to the phone login (LoginBindingActivity), which signs in by the code sent; with WeChat,
 * its account is bound to the one-tap number.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    @Test
    public void phoneCodeLogin() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        QuicklyLoginActivity.startLogin(host.current());
        Activity login = host.settle();
        assertEquals(String.valueOf(host.log()), LoginBindingActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.et_binding_mobile)).setText("13800000009");
        host.click("bt_binding_send_code");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13800000009").get(0).get("code"));
        ((CheckBox) login.findViewById(R.id.cb_binding_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_binding_code)).setText("000000");
        host.click("bt_binding_submit");
        assertFalse(UserSession.getInstance().isLogined());

        ((EditText) login.findViewById(R.id.et_binding_code)).setText(code);
        host.click("bt_binding_submit");
        assertTrue(StubServer.start().calls().toString(), UserSession.getInstance().isLogined());
        assertEquals("M0009", DeviceInfo.getInstance(host.app).getMemCard());
        assertEquals("张药师", UserSession.getInstance().getUserInfo().getNickname());
    }

    /**
     * WeChat on the phone, with its sign-in and the carrier's one-tap check answered here: the account has no phone
     * bound (207), so the one-tap number (new to the server) is bound to it and signs in as a new user named after it.
     */
    @Test
    public void weChatAccountBindsANewNumberByOneTap() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.install("com.tencent.mm");   // WeChat on the phone
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JShareInterface.answerAuthorize(Wechat.Name, new AccessTokenInfo("wx-token", 7200, "", "wx-open-2", "{}"),
                new cn.jiguang.share.android.model.UserInfo("wx-open-2", "微信新友", "", 1, "{\"unionid\":\"wx-union-2\"}"));
        JVerificationInterface.answerLoginAuth(true, 6000, "jv-token-0021", "CM");
        try {
            QuicklyLoginActivity.startLogin(host.app);
            Activity login = host.settle();
            assertEquals(String.valueOf(host.log()), QuicklyLoginActivity.class, login.getClass());
            ((CheckBox) login.findViewById(R.id.tv_user_agreement)).setChecked(true);
            host.click("cv_login");
            assertTrue(StubServer.start().calls().toString(), UserSession.getInstance().isLogined());
            assertEquals("13800000021", StubServer.start().store().where("users", "memcard", DeviceInfo.getInstance(host.app).getMemCard()).get(0).get("mobile"));
            assertEquals("微信新友", UserSession.getInstance().getUserInfo().getNickname());
        } finally {
            JShareInterface.answerAuthorize(Wechat.Name, null, null);
            JVerificationInterface.answerLoginAuth(false, 6001, "", "");
        }
    }
}
