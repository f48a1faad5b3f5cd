package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A signed-in user opens a video course: its current lesson's play address comes from the stand-in and the lesson plays. */
@RunWith(RobolectricTestRunner.class)
public class RecordedLessonTest {
    @Test
    public void lessonPlays() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        // The user is on Wi-Fi (on another network the player first asks before using mobile data).
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity shown = host.openLink("native://course?id=201");
        assertEquals(String.valueOf(host.log()), CollegeCurriculumActivity.class, shown.getClass());
        assertTrue(String.valueOf(StubServer.start().calls()),
                StubServer.start().calls().contains("appserver/phone/lessonShfe.xhtml"));
        TxVideoPlayerController player = shown.findViewById(R.id.video_player);
        player.getmCenterStart().performClick();
        host.settle();
        assertTrue("idle " + player.isIdle(),
                player.isPlaying() || player.isBufferingPlaying());
    }
}
