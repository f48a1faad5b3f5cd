package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity chosen on the profile reaches the server through SyncIdentityService. */
@RunWith(RobolectricTestRunner.class)
public class IdentitySyncTest {
    /**
     * The settings screen's profile item opens the profile; its identity dialog starts SyncIdentityService,
     * which sends the identity chosen to the server.
     */
    @Test
    public void identityDialogSyncsTheIdentityChosen() {
        AppHost host = new AppHost();
        host.startServer();
        host.signIn("M0007", "李医生");
        host.launch();
        ARouter.getInstance().build("/app/settings").navigation(host.current());
        host.settle();
        host.click("item_edit_profile");
        host.click("item_user_identity");
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager()
                        .findFragmentByTag("SelectIdentityDialog");
        assertNotNull(String.valueOf(host.log()), dialog);
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) dialog.getView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(rows.getAdapter().getItemCount() > 1);
        rows.getChildAt(1).performClick();   // the second identity (护士)
        host.settle();
        assertTrue(String.valueOf(host.log()), host.log().contains("started service com.pelmevo.common.common.service.SyncIdentityService"));
        assertTrue(StubServer.start().calls().toString(),
                StubServer.start().calls().contains("appserver/phone/news5_setidentity.xhtml"));
        assertEquals("护士", StubServer.start().store().find("users", "7").get("shenfenName"));
    }
}
