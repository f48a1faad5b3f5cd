package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live course's link (native://courseLive) opens the live screen on the stand-in's live, not started yet. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {
    @Test
    public void liveLinkOpensLiveScreen() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://courseLive?id=205");
        assertEquals(String.valueOf(host.log()), VideoLiveActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().contains("appserver/phone/sch6_zhibo.xhtml"));
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("直播即将开始"));
    }
}
