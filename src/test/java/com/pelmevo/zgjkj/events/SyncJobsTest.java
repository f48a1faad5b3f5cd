package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/**
 * The background sync jobs the app enqueues run against the server: the start's ConfigSyncService keeps the
 * server's config where the modules read it; the settings screen's IndexPopService asks for the upgrade check.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    @Test
    public void startAndSettingsRunTheirSyncJobs() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        assertTrue(String.valueOf(host.log()), host.log().contains("ran job com.pelmevo.zgjkj.service.ConfigSyncService"));
        assertTrue(StubServer.start().calls().toString(),
                StubServer.start().calls().contains("appserver/phone/communal5_config.xhtml"));
        assertNotNull(UserManager.get().getConfig().getHotKeyWords());
        assertFalse(UserManager.get().getConfig().getHotKeyWords().isEmpty());

        ARouter.getInstance().build("/app/settings").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.my.settings.SettingsActivity", shown.getClass().getName());
        assertTrue(String.valueOf(host.log()), host.log().contains("ran job com.pelmevo.zgjkj.service.IndexPopService"));
        assertTrue(StubServer.start().calls().toString(),
                StubServer.start().calls().contains("appserver/phone/upgrade.xhtml"));
    }
}
