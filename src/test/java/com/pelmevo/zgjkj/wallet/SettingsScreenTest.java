package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J48: the settings screen, opened by its route as the my tab does, shows the cache size. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void settingsRouteShowsCacheSize() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/app/settings").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.my.settings.SettingsActivity", shown.getClass().getName());
        boolean size = false;
        for (String t : AppHost.texts(shown)) size |= t.matches("\\d+[MK]");
        assertTrue(String.valueOf(AppHost.texts(shown)), size);
    }
}
