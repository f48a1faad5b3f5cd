package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.ui.pop.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened by its route as the my tab does, shows the cache size and opens the recommendation settings; both about screens show the version; the older settings (my tab) offers the newer version and installs its download; a forced update stays up on back. */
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
        assertTrue(String.valueOf(AppHost.texts(shown)), size && AppHost.texts(shown).contains("个性化推荐"));
        assertFalse(StubServer.start().calls().toString(), "网络异常".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));   // every request it sends is answered

        Activity personalise = host.click("item_recommend");   // the recommendation settings row
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.my.settings.PersonaliseSettingActivity", personalise.getClass().getName());

        ARouter.getInstance().build("/app/my/settings_about").navigation(host.current());   // about, as the my tab's row opens it
        Activity about = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.my.settings.AboutActivity", about.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(about)), AppHost.texts(about).contains("V1.0（版本）"));

        // the older about screen, from the home's my tab
        personalise.finish();
        about.finish();
        shown.finish();
        host.settle();
        host.click("mine");
        Activity older = host.click("ll_guanyu");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.AboutActivity", older.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(older)), AppHost.texts(older).contains("1.0"));

        // the older settings screen, from the my tab: its update row shows the newer version the server has
        older.finish();
        host.settle();
        Activity oldSettings = host.click("ll_shezhi");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.SettingActivity", oldSettings.getClass().getName());
        host.click("layout_setting_other_update");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(host.log()), update instanceof UpdateDialog && update.isShowing());
        assertTrue(String.valueOf(AppHost.texts(update.getWindow().getDecorView())),
                AppHost.texts(update.getWindow().getDecorView()).contains("V2.0.0"));
        // updating downloads its package from the stand-in and hands it to the installer
        update.findViewById(com.pelmevo.zgjkj.R.id.layout_pop_dialog_update).performClick();
        host.settle();
        assertTrue(String.valueOf(host.log()), host.log().stream().anyMatch(
                s -> s.startsWith("no activity answers") && s.contains("application/vnd.android.package-archive")));
        // a forced update (flag 2): the back key leaves its prompt up
        StubServer.start().route("appserver/phone/appConfig.xhtml", (req, store) -> {
            java.util.Map<String, Object> m = StubServer.Reply.ok();
            m.put("datas", java.util.Map.of("version", "200", "verName", "2.0.0", "flag", 2, "note", "修复问题", "path", req.base() + "download/app.apk"));
            return m;
        });
        host.click("layout_setting_other_update");
        update = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(host.log()), update.isShowing());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(update.isShowing());
    }
}
