package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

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
 * J36: the legacy quick login (QuicklyLoginActivity.startLogin, as the pop-ups call it): with no WeChat/QQ/Weibo
 * installed it hands over to the phone login (LoginBindingActivity), which signs in by the code sent.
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
}
