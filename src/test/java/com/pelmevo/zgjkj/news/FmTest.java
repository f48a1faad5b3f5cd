package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.zixun.AudioListActivity;
import com.pelmevo.zgjkj.activitys.zixun.FrequencyActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** J09: the FM home (native://fm/index) shows its tabs; an item (native://fm/play) plays in the player through MusicService. */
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

        shown = host.openLink("native://fm/play?audioId=1601&columnType=fm");
        assertEquals(String.valueOf(host.log()), FrequencyActivity.class, shown.getClass());
        shown = NewsHost.runServices(host);
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/audio5_radioContent.xhtml"));
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("悦听：高血压患者的冬季饮食") && texts.contains("01:35"));
    }
}
