package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.FlashNewsDetailsActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

/** A flash news item (快讯) playing in the FM player opens its detail from the comment button; a comment posted there is listed; the first one shows the points award; its share card, the storage permission denied, tells so. */
@RunWith(RobolectricTestRunner.class)
public class FlashNewsTest {

    /** Signs in, plays the flash news item in the FM player and opens its detail from the comment button. */
    private static AppHost openDetail() throws Exception {
        MusicPlayerManager.getInstance().reset();   // a new start of the app has no item loaded (the player's state outlives a case)
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600_000, 0));
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        host.openLink("native://fm/play?audioId=1501&columnType=kx");
        NewsHost.runServices(host);
        Activity shown = host.click("rl_comment_click");
        assertEquals(String.valueOf(host.log()), FlashNewsDetailsActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("快讯：流感进入高发期，专家提醒接种疫苗"));
        return host;
    }

    @Test
    public void flashCommentIsListed() throws Exception {
        AppHost host = openDetail();
        assertTrue("the comment entry takes its bar's height", NewsHost.find(host, "layout_news_bottom_bar_send").getHeight() > 0);

        NewsHost.tap(host, "layout_news_bottom_bar_send");
        ((TextView) NewsHost.find(host, "layout_pop_pinglun_input")).setText("已预约接种");
        Activity shown = NewsHost.tap(host, "layout_pop_pinglun_btn");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/postCommentAlt.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("已预约接种"));
        // the user's first comment on the item earns points: the award dialog (IntegralAwardDialog) shows them
        // (it closes itself after 1.5 s, so the last dialog shown is read)
        TextView award = ShadowDialog.getLatestDialog().findViewById(R.id.tv_award);
        assertEquals("评论快讯+2积分", String.valueOf(award == null ? null : award.getText()));
    }

    /** The share bar's card (ShareCardHelper) is drawn and the storage permission asked; denied, the waiting popup is gone and the user is told. */
    @Test
    public void deniedStorageIsTold() throws Exception {
        AppHost host = openDetail();
        Activity shown = NewsHost.tap(host, "layout_news_bottom_bar_share");
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        assertTrue(String.valueOf(host.log()), asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        host.settle();
        assertFalse("the waiting popup is closed", shadowOf(host.app).getLatestPopupWindow().isShowing());
        assertEquals("存储权限被拒绝,无法存储图片。", ShadowToast.getTextOfLatestToast());
    }
}
