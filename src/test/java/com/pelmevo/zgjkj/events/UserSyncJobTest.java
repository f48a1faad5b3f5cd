package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** The daily sign-in screen of a signed-in user syncs the user's info (UserSyncService) into the session. */
@RunWith(RobolectricTestRunner.class)
public class UserSyncJobTest {

    @Test
    public void signInScreenSyncsUserInfo() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "");   // the nickname comes from the sync
        ARouter.getInstance().build("/user_center/ui/user_sign_in").navigation(host.current());
        host.settle();
        assertTrue(String.valueOf(host.log()), host.log().contains("ran job com.pelmevo.usercenter.service.UserSyncService"));
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/member5_synsinfo.xhtml"));
        assertEquals("李医生", UserManager.session().user().getNickname());   // the server's nickname for M0007
    }
}
