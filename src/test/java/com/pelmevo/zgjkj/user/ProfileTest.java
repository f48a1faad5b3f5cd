package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.profile.ProfileActivity;
import com.pelmevo.usercenter.ui.profile.edit.EditNicknameActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J40: the profile screen's nickname row opens the editor; a nickname with a symbol is refused, a good one saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameSaved() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/profile").navigation(host.current());
        Activity profile = host.settle();
        assertEquals(String.valueOf(host.log()), ProfileActivity.class, profile.getClass());
        assertTrue(AppHost.texts(profile) + " " + StubServer.start().calls(), AppHost.texts(profile).contains("李医生"));

        Activity edit = host.click("item_nickname");
        assertEquals(String.valueOf(host.log()), EditNicknameActivity.class, edit.getClass());
        EditText name = edit.findViewById(R.id.et_input_nickname);
        name.setText("1李大夫");
        host.click("tv_save_nickname");
        assertEquals("昵称包含特殊符号", ShadowToast.getTextOfLatestToast());

        name.setText("李大夫");
        Activity back = host.click("tv_save_nickname");
        assertEquals(StubServer.start().calls() + " " + ShadowToast.getTextOfLatestToast(), "李大夫", StubServer.start().store().where("users", "memcard", "M0007").get(0).get("nickname"));
        assertEquals(ProfileActivity.class, back.getClass());
        assertTrue(String.valueOf(AppHost.texts(back)), AppHost.texts(back).contains("李大夫"));
    }
}
