package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.fm.FmMainActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.zixun.AudioListActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.FrequencyActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

/** The FM home (native://fm/index) shows its tabs; an item (native://fm/play) plays in the player through MusicService; its list and comments open; the player's and the notification's buttons pause, play and close it. */
@RunWith(RobolectricTestRunner.class)
public class FmTest {

    @Test
    public void audioPlays() throws Exception {
        // the device's decoder: any mp3 the app plays lasts an hour (it keeps playing while the test looks)
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600_000, 0));
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://fm/index");
        assertEquals(String.valueOf(host.log()), AudioListActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("悦听"));
        assertTrue("the tabs' pager has a height", shown.findViewById(R.id.rl_pager).getHeight() > 0);

        // the news module's FM home (/news/fm/main): its tabs, the first tab's list by its column type
        ARouter.getInstance().build("/news/fm/main").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), FmMainActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(Arrays.asList("快讯", "悦听", "快讯：流感进入高发期，专家提醒接种疫苗")));
        View row = AppHost.rowOf(shown.getWindow().getDecorView(), "快讯：流感进入高发期，专家提醒接种疫苗");   // a row under the tabs, not the page's height
        assertTrue(row.getHeight() * 4 < shown.findViewById(R.id.viewpager_fm).getHeight() && shown.findViewById(R.id.viewpager_fm).getTop() >= shown.findViewById(R.id.fm_indicator).getBottom());

        shown = host.openLink("native://fm/play?audioId=1601&columnType=fm");
        assertEquals(String.valueOf(host.log()), FrequencyActivity.class, shown.getClass());
        shown = NewsHost.runServices(host);
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/audio5_radioContent.xhtml"));
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("悦听：高血压患者的冬季饮食") && texts.contains("01:35"));
        assertTrue("the controls on screen", shown.findViewById(R.id.rl_click_fast_last).getGlobalVisibleRect(new android.graphics.Rect()));
        // its list button (目录) shows the column's items in CustomPopWindow; its comment button opens the comments (NewCommentActivity)
        NewsHost.tap(host, "rl_click_fast_last");
        android.widget.PopupWindow pop = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(String.valueOf(pop), pop != null && pop.isShowing());
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/audio5_playList.xhtml"));
        assertTrue("the column's items", ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) pop.getContentView().findViewById(R.id.pop_fre_recycler)).getAdapter().getItemCount() > 1);
        pop.dismiss();
        // the player's pause goes to MusicService (ActionReceiver); the notification's play and pause buttons
        // (ButtonBroadcastReceiver) play it on, and the screen follows the service's status (MusicStatusReceiver)
        Activity player = shown;
        shown = NewsHost.tap(host, "ivPause");
        assertFalse(MusicPlayerManager.getInstance().getPlayer().isPlaying());
        notificationButton(host, 2, "ACTION_OPT_MUSIC_PLAY1");
        assertTrue(MusicPlayerManager.getInstance().getPlayer().isPlaying());
        assertTrue(player.findViewById(R.id.ivPause).isShown());
        notificationButton(host, 1, "ACTION_OPT_MUSIC_PAUSE1");
        assertFalse(MusicPlayerManager.getInstance().getPlayer().isPlaying());
        assertTrue(player.findViewById(R.id.ivPlay).isShown() && !player.findViewById(R.id.ivPause).isShown());
        shown = host.click("rl_comment_click");
        assertEquals(String.valueOf(host.log()), NewCommentActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(Arrays.asList("悦听：高血压患者的冬季饮食", "抢沙发")));
        // the notification's close closes the player screen
        notificationButton(host, 4, "ACTION_OPT_MUSIC_CLOSE1");
        assertTrue(player.isFinishing());
    }

    /** The FM home opened while the shared player is released (a device's player then throws on isPlaying and getDuration): it still shows its tabs. */
    @Test
    public void opensWithReleasedPlayer() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        android.media.MediaPlayer released = new android.media.MediaPlayer();
        shadowOf(released).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        released.release();
        MusicPlayerManager.getInstance().setMediaPlayer(released);
        try {
            Activity shown = host.openLink("native://fm/index");
            assertEquals(String.valueOf(host.log()), AudioListActivity.class, shown.getClass());
            assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("悦听"));
        } finally {
            MusicPlayerManager.getInstance().setMediaPlayer(null);
        }
    }

    /** Taps a button of the player's notification: the broadcast PendingIntent MusicService set on it. */
    private static void notificationButton(AppHost host, int requestCode, String action) throws Exception {
        PendingIntent button = PendingIntent.getBroadcast(host.app, requestCode, new Intent(action), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(action, button);
        button.send();
        host.settle();
    }
}
