package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import user.UserManager;

/** A new mobile signs in by the code sent to it (the server registers it); a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void codeLoginRegisters() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/user_center/ui/login").navigation(host.current());
        Activity login = host.settle();
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13900000001");
        host.click("btn_send_code");
        List<Map<String, Object>> sent = StubServer.start().store().where("smsCodes", "mobile", "13900000001");
        assertEquals(StubServer.start().calls().toString(), 1, sent.size());
        String code = String.valueOf(sent.get(0).get("code"));

        ((EditText) login.findViewById(R.id.et_login_code)).setText("000000");
        host.click("tv_login");
        assertFalse(UserManager.getUserStore().isLogin());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        host.click("tv_login");
        assertTrue(login.isFinishing());
        assertEquals(1, StubServer.start().store().where("users", "mobile", "13900000001").size());
        assertEquals(StubServer.start().store().where("users", "mobile", "13900000001").get(0).get("memcard"),
                UserManager.getUserStore().getMemCard());
    }
}
